/*
 * Ad listener for Help whose a() override makes bannerAd visible first, then runs the superclass's
 * a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpFirstAdListener extends AdListener {
    final Help activity;

    HelpFirstAdListener(Help activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
