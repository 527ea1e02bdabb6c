/*
 * Makes AlreadyOptimize's thirdItemView visible and attaches the itemAnimation it shares with the
 * other item tasks. Any exception is caught and logged under the AlreadyOptimzed tag, so the
 * Runnable never throws.
 */
package com.galneto.master.phone;

import android.util.Log;
import android.view.View;

class AlreadyOptimizeShowThirdItemTask implements Runnable {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeShowThirdItemTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        try{
            optimize.thirdItemView.setVisibility(View.VISIBLE);
            optimize.thirdItemView.setAnimation(optimize.itemAnimation);
        }catch(Exception e){
            Log.e("AlreadyOptimzed", "" +  e.getMessage());
        }
    }
}
