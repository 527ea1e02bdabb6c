/*
 * Loads push_left_in into apps.bottomTopAnim, replacing any earlier value, then starts it on
 * cardsLayout1 and makes cardsLayout1 visible.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class RunningAppsFadeInAnimRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsFadeInAnimRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.bottomTopAnim = AnimationUtils.loadAnimation(apps, R.anim.push_left_in);
        apps.cardsLayout1.startAnimation(apps.bottomTopAnim);
        apps.cardsLayout1.setVisibility(View.VISIBLE);
    }
}
