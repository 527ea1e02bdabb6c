/*
 * Makes the home screen's bannerAd visible each time the overridden a() runs, then calls the
 * superclass's a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HomeAdLoadListener extends AdListener {
    final HomeScreen screen;

    HomeAdLoadListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        screen.bannerAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
