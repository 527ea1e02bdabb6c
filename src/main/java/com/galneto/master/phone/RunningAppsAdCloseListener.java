/*
 * Holds the RunningApps it was built with; its a() override calls the superclass first, then calls
 * b() on interstitialAd when that field is non-null and its a() returns true.
 */
package com.galneto.master.phone;

import com.google.android.gms.ads.AdListener;

class RunningAppsAdCloseListener extends AdListener {
    final RunningApps apps;

    RunningAppsAdCloseListener(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void a() {
        super.a();
        if (apps.interstitialAd != null && apps.interstitialAd.a()) {
            apps.interstitialAd.b();
        }
    }
}
