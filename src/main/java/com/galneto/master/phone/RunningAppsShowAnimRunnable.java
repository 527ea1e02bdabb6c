/*
 * Replaces tickLayout's animation with the shared apps.growAnim, which is not loaded here, starts
 * it and makes tickLayout visible.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsShowAnimRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsShowAnimRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.tickLayout.clearAnimation();
        apps.tickLayout.setAnimation(apps.growAnim);
        apps.tickLayout.startAnimation(apps.growAnim);
        apps.tickLayout.setVisibility(View.VISIBLE);
    }
}
