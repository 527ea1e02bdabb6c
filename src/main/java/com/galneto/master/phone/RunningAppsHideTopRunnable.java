/*
 * Sets mainLayout to INVISIBLE, keeping its space in the layout; nothing else changes.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsHideTopRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsHideTopRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.mainLayout.setVisibility(View.INVISIBLE);
    }
}
