/*
 * Holds the AddIgnoreListActivity it was built with and overrides a(): after the superclass's a()
 * runs, it calls b() on the activity's interstitialAd when that field is non-null and its a()
 * returns true.
 */
package com.galneto.master.phone;

import com.google.android.gms.ads.AdListener;

class AddIgnoreListAdCloseListener extends AdListener {
    final AddIgnoreListActivity activity;

    AddIgnoreListAdCloseListener(AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
    }
}
