/*
 * Click listener that sends every click to Help.goToCoolingTips, whichever view it is attached to.
 */
package com.galneto.master.phone;

import android.view.View;

class HelpButtonClickListener implements View.OnClickListener {
    final Help activity;

    HelpButtonClickListener(Help activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goToCoolingTips();
    }
}
