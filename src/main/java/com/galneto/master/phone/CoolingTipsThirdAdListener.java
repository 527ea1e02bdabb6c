/*
 * Lets the superclass handle a first, then makes CoolingTips' thirdAdView visible.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CoolingTipsThirdAdListener extends AdListener {
    final CoolingTips tips;

    CoolingTipsThirdAdListener(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void a() {
        super.a();
        tips.thirdAdView.setVisibility(View.VISIBLE);
    }
}
