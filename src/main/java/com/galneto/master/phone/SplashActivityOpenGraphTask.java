/*
 * Moves from the splash screen to GraphActivity with a push-left transition, then finishes
 * SplashActivity so that Back does not return to it.
 */
package com.galneto.master.phone;

import android.content.Intent;

class SplashActivityOpenGraphTask implements Runnable {
    private final SplashActivity activity;

    SplashActivityOpenGraphTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start graph screen
        this.activity.startActivity(new Intent(this.activity, GraphActivity.class));
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.activity.finish();
    }
}
