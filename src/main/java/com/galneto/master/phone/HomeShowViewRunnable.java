/*
 * Makes the home screen's scanAppLayout visible when run and changes nothing else.
 */
package com.galneto.master.phone;

import android.view.View;

class HomeShowViewRunnable implements Runnable {
    final HomeScreen screen;

    HomeShowViewRunnable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.scanAppLayout.setVisibility(View.VISIBLE);
    }
}
