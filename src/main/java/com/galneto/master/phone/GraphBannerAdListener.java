/*
 * Ad listener for GraphActivity whose a() override first makes bannerAdView visible and then runs
 * the superclass's a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GraphBannerAdListener extends AdListener {
    final GraphActivity activity;

    GraphBannerAdListener(GraphActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.bannerAdView.setVisibility(View.VISIBLE);
        super.a();
    }
}
