/*
 * Attaches AlreadyOptimize's shared fadeInAnimation to headerView and starts it at once.
 * fadeInAnimation must already be set on the screen when this runs.
 */
package com.galneto.master.phone;

class AlreadyOptimizeFadeInAnimTask implements Runnable {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeFadeInAnimTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        optimize.headerView.setAnimation(optimize.fadeInAnimation);
        optimize.headerView.startAnimation(optimize.fadeInAnimation);
    }
}
