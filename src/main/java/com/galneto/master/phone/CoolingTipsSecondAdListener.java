package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CoolingTipsSecondAdListener extends AdListener {
    final CoolingTips tips;

    CoolingTipsSecondAdListener(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void a() {
        super.a();
        // Here super runs first, then nativeLargeAdView is made visible.
        tips.nativeLargeAdView.setVisibility(View.VISIBLE);
    }
}
