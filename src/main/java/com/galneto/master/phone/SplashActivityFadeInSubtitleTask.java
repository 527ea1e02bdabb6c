/*
 * Loads a fresh fade_in animation into SplashActivity.fadeAnimation, replacing any instance the
 * logo or title task stored there. It plays the animation on subtitleTxt and makes the subtitle
 * visible in the same step.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class SplashActivityFadeInSubtitleTask implements Runnable {
    private final SplashActivity activity;

    SplashActivityFadeInSubtitleTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Animate subtitle
        activity.fadeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        activity.subtitleTxt.setAnimation(activity.fadeAnimation);
        activity.subtitleTxt.startAnimation(activity.fadeAnimation);
        activity.subtitleTxt.setVisibility(View.VISIBLE);
    }
}
