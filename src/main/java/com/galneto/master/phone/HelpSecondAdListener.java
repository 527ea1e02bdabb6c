/*
 * Ad listener for Help whose a() override runs the superclass's a() first and then makes
 * nativeLargeAd visible.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpSecondAdListener extends AdListener {
    final Help activity;

    HelpSecondAdListener(Help activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        this.activity.nativeLargeAd.setVisibility(View.VISIBLE);
    }
}
