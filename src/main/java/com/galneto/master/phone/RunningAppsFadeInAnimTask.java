/*
 * Fades in RunningApps' coolDownLayout. A fresh fade_in animation is stored in fadeInAnim and
 * started, and the layout is made visible right after so it shows during the fade.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class RunningAppsFadeInAnimTask implements Runnable {
    private final RunningApps apps;

    RunningAppsFadeInAnimTask(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        // Load animations into views
        apps.fadeInAnim = AnimationUtils.loadAnimation(apps, R.anim.fade_in);
        apps.coolDownLayout.startAnimation(apps.fadeInAnim);
        apps.coolDownLayout.setVisibility(View.VISIBLE);
    }
}
