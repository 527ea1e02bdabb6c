/*
 * Runnable that slides GraphActivity's firstSlideView up from the bottom with a freshly loaded
 * bottomtop animation and makes it visible. It overwrites the activity's shared slideAnimation
 * field with that animation.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class SlideUpFirstViewTask implements Runnable {
    final GraphActivity activity;

    SlideUpFirstViewTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.slideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottomtop);
        this.activity.firstSlideView.setAnimation(this.activity.slideAnimation);
        this.activity.firstSlideView.startAnimation(this.activity.slideAnimation);
        this.activity.firstSlideView.setVisibility(View.VISIBLE);
    }
}
