/*
 * Runnable that moves from GraphActivity to HomeScreen with a push-left transition and finishes
 * GraphActivity, removing it from the back stack.
 */
package com.galneto.master.phone;

import android.content.Intent;

class OpenHomeScreenTask implements Runnable {
    final GraphActivity activity;

    OpenHomeScreenTask(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity.context, HomeScreen.class));
        // The transition must follow startActivity so that it applies to this launch.
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.activity.finish();
    }
}
