/*
 * Fills in the RunningApps result texts with apps.appCount, read at run time, and the freed memory
 * given to the constructor, formatted by CommonUtils.formatSize. pleaseWaitText gets the ur_cpu_ok
 * text while hidden, so it stays unseen until something sets it visible, as
 * RunningAppsShowResultRunnable does.
 */
package com.galneto.master.phone;

import android.view.View;

import com.galneto.master.phone.utils.CommonUtils;

class RunningAppsResultRunnable implements Runnable {
    final RunningApps apps;
    final float freedMemory;

    RunningAppsResultRunnable(RunningApps apps, float freedMemory) {
        this.apps = apps;
        this.freedMemory = freedMemory;
    }

    @Override
    public void run() {
        apps.pleaseWaitText.setVisibility(View.INVISIBLE);
        apps.pleaseWaitText.setText(apps.getString(R.string.ur_cpu_ok));
        apps.killingMsg.setText(apps.getResources().getString(R.string.process_killed) + " " + apps.appCount);
        apps.memoryCleanText.setText(apps.getResources().getString(R.string.memory_cleaned) + " " + CommonUtils.formatSize(freedMemory));
    }
}
