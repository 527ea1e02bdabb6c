/*
 * Loads the pulse animation into screen.scanAnimation, where other code can reach it, then starts
 * it on rippleImage and makes rippleImage visible.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class HomePulseRunnable implements Runnable {
    final HomeScreen screen;

    HomePulseRunnable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.scanAnimation = AnimationUtils.loadAnimation(screen, R.anim.pulse);
        screen.rippleImage.startAnimation(screen.scanAnimation);
        screen.rippleImage.setVisibility(View.VISIBLE);
    }
}
