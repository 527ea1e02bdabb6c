/*
 * Raises GraphActivity's ramProgress by one every 50 ms, posting each value to the UI thread. It
 * stops once the value reaches the live used-memory percentage or 100. It sleeps, so it belongs on
 * a background thread.
 */
package com.galneto.master.phone;

class GraphActivityProgressTask implements Runnable {
    final GraphActivity activity;

    GraphActivityProgressTask(GraphActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("InfiniteLoopStatement")
    @Override
    public void run() {
        try {
            activity.progressRunning = true;
            while (true) {
                if (activity.ramProgress < 100) {
                    activity.ramProgress += 1;
                    activity.runOnUiThread(new GraphActivityProgressUpdateTask(this));
                    // Used memory is recomputed on every step. For example, usedMemory 3000 with
                    // totalMemoryMb 4000 gives 75.0.
                    activity.usedMemory = (activity.getTotalMemory() - activity.getAvailableMemory());
                    activity.usedMemoryPercent = (activity.usedMemory * 100.0F) / activity.totalMemoryMb;
                    // Stops once ramProgress is at or above the percentage, so 74.5 stops it at
                    // 75. progressRunning stays true on this exit.
                    if (activity.ramProgress == activity.usedMemoryPercent || activity.ramProgress > activity.usedMemoryPercent) {
                        break;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                }else{
                    activity.progressRunning = false;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
