/*
 * Cancels the animation currently held in CoolingTips.rotateAnimation, which
 * CoolingTipsRotateAnimTask must have set first.
 */
package com.galneto.master.phone;

class CoolingTipsCancelAnimTask implements Runnable {
    final CoolingTips tips;

    CoolingTipsCancelAnimTask(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        tips.rotateAnimation.cancel();
    }
}
