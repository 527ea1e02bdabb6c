/*
 * Makes SettingActivity's adView visible when a is called, then passes the call to the superclass.
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingActivityFirstAdListener extends AdListener {
    final SettingActivity activity;

    SettingActivityFirstAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adView.setVisibility(View.VISIBLE);
        super.a();
    }
}
