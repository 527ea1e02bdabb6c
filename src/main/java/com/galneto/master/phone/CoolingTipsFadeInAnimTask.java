/*
 * Slides CoolingTips' button in with bottomTopAnimation and makes it visible in the same step, so
 * it shows while animating.
 */
package com.galneto.master.phone;

import android.view.View;

class CoolingTipsFadeInAnimTask implements Runnable {
    final CoolingTips tips;

    CoolingTipsFadeInAnimTask(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        tips.button.setAnimation(tips.bottomTopAnimation);
        tips.button.startAnimation(tips.bottomTopAnimation);
        tips.button.setVisibility(View.VISIBLE);
    }
}
