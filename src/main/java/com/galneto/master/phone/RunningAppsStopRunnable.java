/*
 * Ends the fan phase: it hides killingMsg, cancels rotateAnim and stops fanSound if it is playing.
 * It then attaches toMiddleAnim to both fanImage and fanBg, but starts it only through fanImage.
 */
package com.galneto.master.phone;

import android.view.View;

class RunningAppsStopRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsStopRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        apps.killingMsg.setVisibility(View.GONE);
        apps.rotateAnim.cancel();
        if (apps.fanSound != null && apps.fanSound.isPlaying()) {
            apps.fanSound.stop();
        }
        apps.fanImage.setAnimation(apps.toMiddleAnim);
        apps.fanBg.setAnimation(apps.toMiddleAnim);
        apps.fanImage.startAnimation(apps.toMiddleAnim);
    }
}
