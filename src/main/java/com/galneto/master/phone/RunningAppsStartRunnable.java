/*
 * Starts the fan phase of RunningApps: optional fan sound, rotateAnim on fanImage, killingMsg
 * shown, and a colour transition on animationLayout's background.
 */
package com.galneto.master.phone;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.view.View;

import com.galneto.master.phone.utils.CommonUtils;

class RunningAppsStartRunnable implements Runnable {
    final RunningApps apps;

    RunningAppsStartRunnable(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void run() {
        // soundEnabled is re-read from prefs on every run, so a changed setting applies the next
        // time this runs.
        apps.soundEnabled = apps.prefs.getBoolean("soundchk", true);
        // The sound plays only in the normal ringer mode and while "soundchk" is on, which it is by
        // default.
        if (CommonUtils.getAudioManager(apps).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && apps.soundEnabled) {
            apps.fanSound.start();
        }
        apps.fanImage.startAnimation(apps.rotateAnim);
        apps.killingMsg.setVisibility(View.VISIBLE);
        // The transition fades from redcolor to colorPrimary over 5000 ms, that is 5 seconds.
        ColorDrawable[] color = new ColorDrawable[]{new ColorDrawable(apps.getResources().getColor(R.color.redcolor)), new ColorDrawable(apps.getResources().getColor(R.color.colorPrimary))};
        TransitionDrawable transition = new TransitionDrawable(color);
        apps.animationLayout.setBackgroundDrawable(transition);
        transition.startTransition(5000);
    }
}
