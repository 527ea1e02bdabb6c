package com.galneto.master.phone;

import android.view.View;

/**
 * Forwards any click to openAppRating on the given activity.
 */
class CoolingTips$1 implements View.OnClickListener {
    final CoolingTips this$0;

    CoolingTips$1(final CoolingTips activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(final View v) {
        this.this$0.openAppRating();
    }
}
