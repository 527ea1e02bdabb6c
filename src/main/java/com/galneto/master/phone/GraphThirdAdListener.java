/*
 * Ad listener that keeps a reference to GraphActivity so that its a() callback can reveal one of
 * that activity's ad views.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Calls the superclass first, then shows nativeExpressAdViewMedium.
 */
class GraphThirdAdListener extends AdListener {
    final GraphActivity activity;

    GraphThirdAdListener(GraphActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        this.activity.nativeExpressAdViewMedium.setVisibility(View.VISIBLE);
    }
}
