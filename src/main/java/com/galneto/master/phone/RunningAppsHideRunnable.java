/*
 * Sets snowImage to INVISIBLE, which keeps its space in the layout, unlike GONE.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsHideRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsHideRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.snowImage.setVisibility(View.INVISIBLE);
    }
}
