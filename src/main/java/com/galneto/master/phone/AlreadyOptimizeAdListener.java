/*
 * Ad listener for AlreadyOptimize that makes adLayout visible when a fires, and only then passes
 * the call to the superclass.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AlreadyOptimizeAdListener extends AdListener {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeAdListener(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void a() {
        optimize.adLayout.setVisibility(View.VISIBLE);
        super.a();
    }
}
