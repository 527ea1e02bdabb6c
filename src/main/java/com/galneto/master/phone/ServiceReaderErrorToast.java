/*
 * Shows a long toast from ServiceReader made of the notify_toast_error_2 string, a space and the
 * IOException's message. It needs a thread with a Looper, such as the main thread.
 */
package com.galneto.master.phone;

import android.widget.Toast;

import java.io.IOException;

class ServiceReaderErrorToast implements Runnable {
    final ServiceReader reader;
    final IOException error;

    ServiceReaderErrorToast(ServiceReader reader, IOException error) {
        this.reader = reader;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(reader, reader.getString(R.string.notify_toast_error_2) + " " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
