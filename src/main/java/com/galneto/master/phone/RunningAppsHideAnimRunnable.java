/*
 * Clears fanImage's current animation, attaches and starts apps.downAnim on it, then sets fanImage
 * to GONE in the same step.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsHideAnimRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsHideAnimRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.fanImage.clearAnimation();
        apps.fanImage.setAnimation(apps.downAnim);
        apps.fanImage.startAnimation(apps.downAnim);
        apps.fanImage.setVisibility(View.GONE);
    }
}
