/*
 * Makes IgnoreListActivity's bannerAd visible whenever the overridden a() runs, then passes on to
 * the superclass's a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class IgnoreListAdLoadListener extends AdListener {
    final IgnoreListActivity activity;

    IgnoreListAdLoadListener(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.bannerAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
