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
        // Here super runs first, then nativeExpressAdViewLarge is made visible.
        tips.nativeExpressAdViewLarge.setVisibility(View.VISIBLE);
    }
}
