/*
 * Sleeps 2000 ms on whatever thread runs it, then resets backPressCount to 0. An interrupt leaves
 * the count unchanged.
 */
package com.galneto.master.phone;

class CoolingTipsResetDelayTask implements Runnable {
    final CoolingTips tips;

    CoolingTipsResetDelayTask(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            tips.backPressCount = 0;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
