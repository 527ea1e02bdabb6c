/*
 * Makes RunningApps' bannerAd visible whenever the overridden a() runs, then calls the
 * superclass's a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class RunningAppsAdLoadListener extends AdListener {
    final RunningApps apps;

    RunningAppsAdLoadListener(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void a() {
        apps.bannerAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
