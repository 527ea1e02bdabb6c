/*
 * Makes pleaseWaitText, killingMsg and memoryCleanText visible and starts the one shared
 * apps.fadeInAnim on each of them, so all three fade in together.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsShowResultRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsShowResultRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.pleaseWaitText.setVisibility(View.VISIBLE);
        apps.pleaseWaitText.startAnimation(apps.fadeInAnim);
        apps.killingMsg.setVisibility(View.VISIBLE);
        apps.killingMsg.startAnimation(apps.fadeInAnim);
        apps.memoryCleanText.setVisibility(View.VISIBLE);
        apps.memoryCleanText.startAnimation(apps.fadeInAnim);
    }
}
