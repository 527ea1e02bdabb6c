/*
 * Holds the IgnoreListActivity it was built with; its a() override calls the superclass first,
 * then calls b() on interstitialAd when that field is non-null and its a() returns true.
 */
package com.galneto.master.phone;

import com.google.android.gms.ads.AdListener;

class IgnoreListAdCloseListener extends AdListener {
    final IgnoreListActivity activity;

    IgnoreListAdCloseListener(IgnoreListActivity activity) {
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
