package com.galneto.master.phone;

/**
 * Each run starts a new thread on the same temperatureAnimator, which replaces the screen's
 * earlier one. A failure to start is only printed.
 */
class StartThreadTask implements Runnable {
    final GraphActivity activity;

    StartThreadTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            (this.activity.temperatureThread = new Thread(this.activity.temperatureTask)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
