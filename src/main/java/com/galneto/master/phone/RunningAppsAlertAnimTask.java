/*
 * Loads a new alert animation into RunningApps.shakeAnim, replacing the stored one, and plays it
 * on coolDownText.
 */
package com.galneto.master.phone;

import android.view.animation.AnimationUtils;

class RunningAppsAlertAnimTask implements Runnable {
    private final RunningApps apps;

    RunningAppsAlertAnimTask(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.shakeAnim = AnimationUtils.loadAnimation(apps, R.anim.alert);
        apps.coolDownText.startAnimation(apps.shakeAnim);
    }
}
