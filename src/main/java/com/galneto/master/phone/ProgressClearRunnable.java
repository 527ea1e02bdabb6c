/*
 * Clears processTitleView's text and appIconImage's background; ProcessScanTask.updateProgress
 * posts it 200 ms after showing each scanned app.
 */
package com.galneto.master.phone;

class ProgressClearRunnable implements Runnable {
    final ProcessScanTask task;

    ProgressClearRunnable(ProcessScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.screen.processTitleView.setText("");
        task.screen.appIconImage.setBackgroundDrawable(null);
    }
}
