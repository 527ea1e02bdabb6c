/*
 * Runnable that sets GraphActivity's cpuArcProgress to the value fixed at construction; any
 * exception is logged with its message and then swallowed.
 */
package com.galneto.master.phone;

import android.util.Log;

class SetCpuProgressTask implements Runnable {
    final GraphActivity activity;
    final int progress;

    SetCpuProgressTask(GraphActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            this.activity.cpuArcProgress.setProgress(this.progress);
        } catch (Exception e) {

            Log.e("Exception", "GraphActivity setCpuProgress: " + e.getMessage());
        }

    }
}
