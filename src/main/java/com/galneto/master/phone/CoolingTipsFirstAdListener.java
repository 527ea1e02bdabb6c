/*
 * Shows CoolingTips' adView when a is called, before passing the call on to the superclass.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CoolingTipsFirstAdListener extends AdListener {
    final CoolingTips tips;

    CoolingTipsFirstAdListener(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void a() {
        tips.adView.setVisibility(View.VISIBLE);
        super.a();
    }
}
