/*
 * Forwards a click on its view to AlreadyOptimize.handleAction, using the screen it was built
 * with.
 */
package com.galneto.master.phone;

import android.view.View;

class AlreadyOptimizeActionClickListener implements View.OnClickListener {
    private final AlreadyOptimize optimize;

    AlreadyOptimizeActionClickListener(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void onClick(View v) {
        this.optimize.handleAction();
    }
}
