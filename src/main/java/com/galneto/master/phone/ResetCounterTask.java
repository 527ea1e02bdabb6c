/*
 * Runnable that sets GraphActivity's backPressCount back to zero each time it runs.
 */
package com.galneto.master.phone;

class ResetCounterTask implements Runnable {
    final GraphActivity activity;

    ResetCounterTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressCount = 0;
    }
}
