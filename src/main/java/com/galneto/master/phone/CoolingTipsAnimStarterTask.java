/*
 * Moves onto the CoolingTips UI thread, where CoolingTipsGrowAnimTask reveals the four images.
 */
package com.galneto.master.phone;

class CoolingTipsAnimStarterTask implements Runnable {
    final CoolingTips tips;

    CoolingTipsAnimStarterTask(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        tips.runOnUiThread(new CoolingTipsGrowAnimTask(this));
    }
}
