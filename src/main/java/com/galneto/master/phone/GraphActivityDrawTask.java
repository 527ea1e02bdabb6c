package com.galneto.master.phone;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.List;

class GraphActivityDrawTask implements Runnable {
    private final GraphActivity activity;

    GraphActivityDrawTask(GraphActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        // The repost happens first, so an exception while drawing still leaves the next run
        // scheduled.
        try {
            // Post handler
            activity.handler.postDelayed(activity.drawTask, activity.drawInterval);

            // If reader not null, draw it
            if (activity.graphService != null) {
                List[] cpuusage = {};

                // Skipped while graphService is null; an empty List array is passed along.
                activity.setCpuLabel(null, activity.textView9, activity.graphService.getCpuUsage(), cpuusage);
            }
        } catch (Exception e) {
            Log.e("Exception", "GraphActivity drawRunnable: " + e.getMessage());
        }
    }
}
