/*
 * Loads a fresh fade_in animation into SplashActivity.fadeAnimation, a field the title and
 * subtitle tasks also overwrite. It plays the animation on logoImage and makes the logo visible in
 * the same step.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class SplashActivityFadeInLogoTask implements Runnable {
    private final SplashActivity activity;

    SplashActivityFadeInLogoTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fadeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        activity.logoImage.setAnimation(activity.fadeAnimation);
        activity.logoImage.startAnimation(activity.fadeAnimation);
        activity.logoImage.setVisibility(View.VISIBLE);
    }
}
