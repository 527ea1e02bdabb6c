package com.galneto.master.phone;

/**
 * Each run starts another thread on the same temperatureAnimator. A failure to start is only
 * printed.
 */
class StartThreadTask implements Runnable {
    final GraphActivity activity;

    StartThreadTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            (new Thread(this.activity.temperatureTask)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
