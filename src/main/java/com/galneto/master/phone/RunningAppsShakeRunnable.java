/*
 * Loads a new shake animation into apps.shakeAnim on each run, replaces any animation on tickImage
 * with it and starts it.
 */
package com.galneto.master.phone;

import android.view.animation.AnimationUtils;

class RunningAppsShakeRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsShakeRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.shakeAnim = AnimationUtils.loadAnimation(apps, R.anim.shake);
        apps.tickImage.clearAnimation();
        apps.tickImage.setAnimation(apps.shakeAnim);
        apps.tickImage.startAnimation(apps.shakeAnim);
    }
}
