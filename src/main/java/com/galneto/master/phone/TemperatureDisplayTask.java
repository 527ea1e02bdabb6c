/*
 * Runs on GraphActivity's UI thread, posted there by PostUiUpdateTask. It reads "Cooled_Temp" from
 * the preferences, using 0 when absent, and shows the value truncated to two decimals through
 * CommonUtils.formatDecimal.
 */
package com.galneto.master.phone;

import android.util.Log;

import com.galneto.master.phone.utils.CommonUtils;

class TemperatureDisplayTask implements Runnable {
    final PostUiUpdateTask parent;

    TemperatureDisplayTask(PostUiUpdateTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            parent.activity.cooledTemp = parent.activity.prefs.getFloat("Cooled_Temp", 0.0F);
            // Truncate to two decimal places.
            double rounded = Math.floor(100.0F * parent.activity.cooledTemp) / 100.0D;
            parent.activity.showTemperature(CommonUtils.formatDecimal(rounded));

        } catch (Exception e) {

            Log.e("Exception", "GraphActivity temValueRun: " + e.getMessage());
        }

    }
}
