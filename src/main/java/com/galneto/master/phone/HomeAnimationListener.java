package com.galneto.master.phone;

import android.view.animation.Animation;

/**
 * Keeps the cooler moving while the scan runs: each time cooler_top_down ends, the screen starts
 * it again on the same layout.
 */
class HomeAnimationListener implements Animation.AnimationListener {
    final HomeScreen screen;

    HomeAnimationListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.startScanAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
