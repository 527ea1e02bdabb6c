/*
 * Passes the value of apps.getSelectedMemoryTotal() straight into apps.coolDown each time it runs.
 */
package com.galneto.master.phone;

class RunningAppsRefreshRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsRefreshRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.coolDown(apps.getSelectedMemoryTotal());
    }
}
