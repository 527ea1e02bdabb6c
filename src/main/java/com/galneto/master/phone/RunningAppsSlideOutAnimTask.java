/*
 * Loads a postoleft animation into RunningApps.spareAnim and starts it on tempMainLayout. The
 * layout's visibility is not changed here.
 */
package com.galneto.master.phone;

import android.view.animation.AnimationUtils;

class RunningAppsSlideOutAnimTask implements Runnable {
    private final RunningApps apps;

    RunningAppsSlideOutAnimTask(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        // Load animations into views
        apps.spareAnim = AnimationUtils.loadAnimation(apps, R.anim.postoleft);
        apps.tempMainLayout.setAnimation(apps.spareAnim);
        apps.tempMainLayout.startAnimation(apps.spareAnim);
    }
}
