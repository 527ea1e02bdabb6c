/*
 * Handles battery broadcasts for CoolingTips and always stores the reported temperature on the
 * screen. When at least 120000 ms have passed since the saved "time", and layoutMode is non-zero,
 * it shows the temperature and saves it as tempValue.
 */
package com.galneto.master.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

class CoolingTipsBatteryReceiver extends BroadcastReceiver {
    final CoolingTips tips;

    CoolingTipsBatteryReceiver(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read temp value
        tips.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // With no saved "time", lastTime is 0, so elapsedTime equals the current clock value and
        // passes the 120000 check.
        tips.lastTime = tips.prefs.getLong("time", 0);
        tips.currentTime = System.currentTimeMillis();
        tips.elapsedTime = tips.currentTime - tips.lastTime;

        if (tips.elapsedTime >= 120000) {
            try {
                if (tips.layoutMode != 0) {
                    // The extra is in tenths of a degree, so 345 becomes 34.5F. A missing extra
                    // gives 0.
                    float tempValue = tips.temperature / 10.0F;

                    tips.showTemperature(tempValue);

                    tips.editor.putFloat("tempValue", tempValue);
                    tips.editor.commit();
                }
            } catch (Exception e) {
                Log.e("Exception", "GraphActivity batteryInfoReceiver: " + e.getMessage());

            }
        }
    }
}
