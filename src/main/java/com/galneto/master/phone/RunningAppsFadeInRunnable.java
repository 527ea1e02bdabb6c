/*
 * Starts the already-set apps.topBottomFadeInAnim on snowImage and makes snowImage visible; the
 * animation is not loaded here.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsFadeInRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsFadeInRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.snowImage.startAnimation(apps.topBottomFadeInAnim);
        apps.snowImage.setVisibility(View.VISIBLE);
    }
}
