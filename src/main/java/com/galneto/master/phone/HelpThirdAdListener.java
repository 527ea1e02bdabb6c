/*
 * Ad listener for Help whose a() override runs the superclass's a() first, then shows
 * nativeMediumAd.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpThirdAdListener extends AdListener {
    final Help activity;

    HelpThirdAdListener(Help activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        this.activity.nativeMediumAd.setVisibility(View.VISIBLE);
    }
}
