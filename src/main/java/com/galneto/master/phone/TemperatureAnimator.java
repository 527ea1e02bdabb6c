package com.galneto.master.phone;

/**
 * Meant for its own thread, since it loops with a 50 ms sleep for as long as that thread is the
 * screen's temperatureThread. StartThreadTask and onStart start it.
 */
class TemperatureAnimator implements Runnable {

    final GraphActivity activity;

    TemperatureAnimator(GraphActivity activity) {
        this.activity = activity;
    }

    // Moves the shown progress one step every 50 ms toward the target value.
    @Override
    public void run() {
        while (Thread.currentThread() == this.activity.temperatureThread) {
            try {
                // An interrupt is only printed and the loop carries on; a newer thread or the
                // screen's onDestroy ends it.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                if (GraphActivity.lastCpuLabelValue != this.activity.currentProgress) {
                    // Targets below 1 or above 99 jump straight to 0 or 100. Other targets move
                    // one step per tick, so going from 40 to 45 takes five ticks, about 250 ms.
                    if (GraphActivity.lastCpuLabelValue < 1) {

                        this.activity.currentProgress = 0;
                        this.activity.showProgress(this.activity.currentProgress);
                    } else if (GraphActivity.lastCpuLabelValue > 99) {

                        this.activity.currentProgress = 100;
                        this.activity.showProgress(this.activity.currentProgress);
                    } else if (GraphActivity.lastCpuLabelValue < this.activity.currentProgress) {

                        this.activity.currentProgress--;
                        this.activity.showProgress(this.activity.currentProgress);
                    } else if (GraphActivity.lastCpuLabelValue > this.activity.currentProgress) {

                        this.activity.currentProgress++;
                        this.activity.showProgress(this.activity.currentProgress);
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
}
