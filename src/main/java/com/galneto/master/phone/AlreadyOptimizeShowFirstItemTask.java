/*
 * Makes AlreadyOptimize's firstItemView visible and attaches the itemAnimation it shares with the
 * other item tasks. Any exception is caught and logged under the AlreadyOptimzed tag, so the
 * Runnable never throws.
 */
package com.galneto.master.phone;

import android.util.Log;
import android.view.View;

class AlreadyOptimizeShowFirstItemTask implements Runnable{
    private final AlreadyOptimize optimize;

    AlreadyOptimizeShowFirstItemTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        try {
            optimize.firstItemView.setVisibility(View.VISIBLE);
            optimize.firstItemView.setAnimation(optimize.itemAnimation);
        }catch(Exception e){
            Log.e("AlreadyOptimzed", "" +  e.getMessage());
        }
    }
}
