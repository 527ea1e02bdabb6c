package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingActivitySecondAdListener extends AdListener {
    final SettingActivity activity;

    SettingActivitySecondAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        // Unlike the banner listener, the super call runs first and nativeAdView is shown after it.
        activity.nativeAdView.setVisibility(View.VISIBLE);
    }
}
