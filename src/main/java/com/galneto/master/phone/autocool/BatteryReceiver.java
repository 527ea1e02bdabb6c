/*
 * Reacts to battery-change broadcasts for the owning service, copying timing and temperature
 * readings into its fields, then asking it to notify and stop when the battery is too hot.
 */
package com.galneto.master.phone.autocool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

class BatteryReceiver extends BroadcastReceiver {

    final TempStatusService service;

    BatteryReceiver(TempStatusService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        service.lastTime = service.prefs.getLong("time", 0);
        service.currentTime = System.currentTimeMillis();
        service.elapsed = service.currentTime - service.lastTime;

        service.rawTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        try {
            // the battery reports tenths of a degree
            float temperature = service.rawTemperature / 10;
            Float threshold = new Float(35);
            boolean notify = service.prefs.getBoolean("notify", false);
            // All three must hold: above 35 degrees, notify enabled, and more than 900000 ms (15
            // minutes) since the stored time; e.g. an extra of 352 gives 35.2 and passes.
            if (Float.compare(temperature, threshold) > 0 && notify && (service.elapsed > 900000)) {
                service.updateTemperature(temperature, context);
                service.stopSelf();
            }
        } catch (Exception e) {
            Log.e("Exception", "GraphActivity batteryInfoReceiver: " + e.getMessage());
        }
    }
}
