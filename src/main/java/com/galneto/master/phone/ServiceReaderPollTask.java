/*
 * Body of ServiceReader's reader thread: calls read, then sleeps interval ms. It loops while
 * readerThread still refers to this thread, so changing that field ends it after the current pass,
 * and an interrupt ends it at once.
 */
package com.galneto.master.phone;

class ServiceReaderPollTask implements Runnable {
    private final ServiceReader reader;

    ServiceReaderPollTask(ServiceReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        Thread thisThread = Thread.currentThread();
        while (reader.readerThread == thisThread) {
            reader.read();

            try {
                Thread.sleep(reader.interval);
            } catch (InterruptedException e) {
                break;
            }
        }
    }
}
