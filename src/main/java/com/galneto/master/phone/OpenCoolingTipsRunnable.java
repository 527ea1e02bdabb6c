/*
 * Opens the CoolingTips activity from RunningApps with the push-left transition, then finishes
 * RunningApps so it leaves the back stack.
 */
package com.galneto.master.phone;

import android.content.Intent;

class OpenCoolingTipsRunnable implements Runnable {
    final RunningApps apps;

    OpenCoolingTipsRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        Intent tips = new Intent(apps.context, CoolingTips.class);
        apps.startActivity(tips);
        apps.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        apps.finish();
    }
}
