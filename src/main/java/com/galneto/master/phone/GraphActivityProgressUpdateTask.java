/*
 * Copies the parent task's activity.ramProgress into ramArcProgress, reading the value when it
 * runs rather than when it was posted.
 */
package com.galneto.master.phone;

class GraphActivityProgressUpdateTask implements Runnable {
    private final GraphActivityProgressTask parent;

    GraphActivityProgressUpdateTask(GraphActivityProgressTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        parent.activity.ramArcProgress.setProgress(parent.activity.ramProgress);
    }
}
