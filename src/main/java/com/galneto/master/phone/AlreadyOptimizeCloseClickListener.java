/*
 * On click, closes the AlreadyOptimize screen with finish. Nothing is saved here and no other
 * screen is opened.
 */
package com.galneto.master.phone;

import android.view.View;

class AlreadyOptimizeCloseClickListener implements View.OnClickListener {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeCloseClickListener(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void onClick(View v) {
        this.optimize.finish();
    }
}
