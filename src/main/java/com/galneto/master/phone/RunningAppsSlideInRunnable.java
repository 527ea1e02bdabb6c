/*
 * Loads fresh topbottom and topanim animations on each run and makes animationLayout visible. It
 * attaches topbottom to animationLayout and topanim to mainLayout with setAnimation, and unlike
 * the other runnables it never calls startAnimation.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class RunningAppsSlideInRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsSlideInRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        Animation topBottomAnim = AnimationUtils.loadAnimation(apps.context, R.anim.topbottom);
        Animation topAnim = AnimationUtils.loadAnimation(apps.context, R.anim.topanim);
        apps.animationLayout.setVisibility(View.VISIBLE);
        apps.animationLayout.setAnimation(topBottomAnim);
        apps.mainLayout.setAnimation(topAnim);
    }
}
