/*
 * Ad listener for GraphActivity whose a() override runs the superclass's a() first and then makes
 * secondAdView visible.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GraphSecondAdListener extends AdListener {
    final GraphActivity activity;

    GraphSecondAdListener(GraphActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        this.activity.secondAdView.setVisibility(View.VISIBLE);
    }
}
