/*
 * Sets the home screen's scanTextView text to the scanning_cpu string resource each time it runs.
 */
package com.galneto.master.phone;

class HomeScanCpuTextRunnable implements Runnable {
    final HomeScreen screen;

    HomeScanCpuTextRunnable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.scanTextView.setText(screen.getResources().getString(R.string.scanning_cpu));
    }
}
