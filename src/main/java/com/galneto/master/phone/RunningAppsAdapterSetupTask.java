/*
 * Builds the RunningApps adapter over the shared HomeScreen.pidList, wraps it in a, ties that to
 * runningList and sets the wrapper as the list's adapter. runningAdapter is kept for direct
 * refreshes.
 */
package com.galneto.master.phone;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.RunningAppsAdapter;

class RunningAppsAdapterSetupTask implements Runnable {
    private final RunningApps apps;

    RunningAppsAdapterSetupTask(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        //Adapter
        apps.runningAdapter = new RunningAppsAdapter(apps, R.layout.running_item, HomeScreen.pidList);

        apps.animAdapter = new a(apps.runningAdapter);
        apps.animAdapter.a(apps.runningList);
        apps.animAdapter.c().b(100);
        apps.runningList.setAdapter(apps.animAdapter);
    }
}
