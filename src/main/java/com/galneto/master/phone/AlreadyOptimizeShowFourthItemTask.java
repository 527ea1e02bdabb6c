/*
 * Makes AlreadyOptimize's fourthItemView visible and attaches the itemAnimation it shares with the
 * other item tasks. Any exception is caught and logged under the AlreadyOptimzed tag, so the
 * Runnable never throws.
 */
package com.galneto.master.phone;

import android.util.Log;
import android.view.View;

class AlreadyOptimizeShowFourthItemTask implements Runnable {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeShowFourthItemTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        try {
            optimize.fourthItemView.setVisibility(View.VISIBLE);
            optimize.fourthItemView.setAnimation(optimize.itemAnimation);
        } catch (Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }
    }
}
