/*
 * Ad listener tied to AddIgnoreListActivity: its a() override makes the activity's adLayout
 * visible, then runs the superclass's a().
 */
package com.galneto.master.phone;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AddIgnoreListAdListener extends AdListener {
    final AddIgnoreListActivity activity;

    AddIgnoreListAdListener(AddIgnoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.adLayout.setVisibility(View.VISIBLE);
        super.a();
    }
}
