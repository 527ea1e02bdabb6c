/*
 * Reads the battery temperature from each received intent and passes it to
 * RunningApps.showTemperature, unless a nonzero "tempValue" float in apps.prefs takes its place.
 * The intent value is divided by ten, so 352 is shown as 35.2 and a missing extra as 0.0.
 * Exceptions are logged, not rethrown.
 */
package com.galneto.master.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

class BatteryTempReceiver extends BroadcastReceiver {
    final RunningApps apps;

    BatteryTempReceiver(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        float temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        try {
            float storedTemp = apps.prefs.getFloat("tempValue", 0.0f);
            if (storedTemp != 0.0f) {
                apps.showTemperature(storedTemp);
                return;
            }
            apps.showTemperature(temp / 10.0f);
        } catch (Exception e) {
            Log.e("Exception", "RunningApps batteryInfoReceiver: " + e.getMessage());
        }
    }
}
