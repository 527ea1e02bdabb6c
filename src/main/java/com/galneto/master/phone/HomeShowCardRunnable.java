/*
 * Loads a fresh postoup animation through screen.context on each run, then makes scanTextView
 * visible and starts that animation on it; the animation is kept local, not stored on the screen.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HomeShowCardRunnable implements Runnable {
    final HomeScreen screen;

    HomeShowCardRunnable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Animation animation = AnimationUtils.loadAnimation(screen.context, R.anim.postoup);
        screen.scanTextView.setVisibility(View.VISIBLE);
        screen.scanTextView.startAnimation(animation);
    }
}
