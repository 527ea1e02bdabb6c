/*
 * Whenever a() is called, makes the secondAd view of its RunningApps visible before the base
 * AdListener's a() runs.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows secondAd, then calls the base listener's a().
 */
class RunningAppsSecondAdListener extends AdListener {
    final RunningApps apps;

    RunningAppsSecondAdListener(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void a() {
        apps.secondAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
