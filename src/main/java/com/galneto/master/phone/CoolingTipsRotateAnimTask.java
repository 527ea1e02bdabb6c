/*
 * Loads a fresh splash_rotate animation into CoolingTips.rotateAnimation and starts it on
 * snowImage. CoolingTipsCancelAnimTask cancels whichever instance that field holds.
 */
package com.galneto.master.phone;

import android.view.animation.AnimationUtils;

class CoolingTipsRotateAnimTask implements Runnable {
    final CoolingTips tips;

    CoolingTipsRotateAnimTask(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        tips.rotateAnimation = AnimationUtils.loadAnimation(tips.context, R.anim.splash_rotate);
        tips.snowImage.startAnimation(tips.rotateAnimation);
    }
}
