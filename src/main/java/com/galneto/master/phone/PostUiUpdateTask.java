/*
 * Runnable that can run off the UI thread; it posts a TemperatureDisplayTask to GraphActivity's UI
 * thread.
 */
package com.galneto.master.phone;

class PostUiUpdateTask implements Runnable {
    final GraphActivity activity;

    PostUiUpdateTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new TemperatureDisplayTask(this));
    }
}
