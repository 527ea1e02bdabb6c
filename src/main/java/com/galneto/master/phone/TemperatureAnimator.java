package com.galneto.master.phone;

/**
 * Meant for its own thread, since it loops forever with a 50 ms sleep. StartThreadTask starts it.
 */
class TemperatureAnimator implements Runnable {

    final GraphActivity activity;

    TemperatureAnimator(GraphActivity activity) {
        this.activity = activity;
    }

    // Moves the shown progress one step every 50 ms toward the target value.
    @Override
    public void run() {
        while (true) {
            try {
                // An interrupt is only printed and the loop carries on, so interrupting the thread
                // does not stop it.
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
