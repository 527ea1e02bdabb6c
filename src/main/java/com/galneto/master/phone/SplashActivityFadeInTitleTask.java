/*
 * Loads a fresh fade_in animation into SplashActivity.fadeAnimation, replacing any instance the
 * logo or subtitle task stored there. It plays the animation on titleTxt and makes the title
 * visible in the same step.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class SplashActivityFadeInTitleTask implements Runnable {
    private final SplashActivity activity;

    SplashActivityFadeInTitleTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Animate title
        activity.fadeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        activity.titleTxt.setAnimation(activity.fadeAnimation);
        activity.titleTxt.startAnimation(activity.fadeAnimation);
        activity.titleTxt.setVisibility(View.VISIBLE);
    }
}
