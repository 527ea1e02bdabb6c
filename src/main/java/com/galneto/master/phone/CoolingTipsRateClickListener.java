/*
 * Forwards each click it receives to openAppRating on the CoolingTips instance given at
 * construction.
 */
package com.galneto.master.phone;

import android.view.View;

class CoolingTipsRateClickListener implements View.OnClickListener {
    final CoolingTips tips;

    CoolingTipsRateClickListener(final CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(final View v) {
        this.tips.openAppRating();
    }
}
