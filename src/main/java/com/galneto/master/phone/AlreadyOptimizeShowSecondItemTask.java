/*
 * Makes AlreadyOptimize's secondItemView visible and attaches the itemAnimation it shares with the
 * other item tasks. Any exception is caught and logged under the AlreadyOptimzed tag, so the
 * Runnable never throws.
 */
package com.galneto.master.phone;

import android.util.Log;
import android.view.View;

class AlreadyOptimizeShowSecondItemTask implements Runnable{
    private final AlreadyOptimize optimize;

    AlreadyOptimizeShowSecondItemTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        try{
            optimize.secondItemView.setVisibility(View.VISIBLE);
            optimize.secondItemView.setAnimation(optimize.itemAnimation);
        }catch(Exception e){
            Log.e("AlreadyOptimzed", "" +  e.getMessage());

        }
    }
}
