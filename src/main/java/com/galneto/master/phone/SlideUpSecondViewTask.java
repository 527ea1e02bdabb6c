/*
 * Runnable that slides GraphActivity's detectAppsButton up from the bottom with a freshly loaded
 * bottomtop animation and then makes it visible. It replaces the activity's shared slideAnimation
 * field.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class SlideUpSecondViewTask implements Runnable {
    final GraphActivity activity;

    SlideUpSecondViewTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.slideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottomtop);
        this.activity.detectAppsButton.setAnimation(this.activity.slideAnimation);
        this.activity.detectAppsButton.startAnimation(this.activity.slideAnimation);
        this.activity.detectAppsButton.setVisibility(View.VISIBLE);
    }
}
