/*
 * Broadcast receiver that reads the battery temperature from each received intent and updates
 * GraphActivity's shared fields and label. It compares the current time with the stored "time"
 * preference. Within two minutes it only shows the temperature-ok text. Otherwise it shows the
 * not-ok text, displays the temperature in degrees and commits it as "tempValue".
 */
package com.galneto.master.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

class BatteryInfoReceiver extends BroadcastReceiver {
    final GraphActivity activity;

    BatteryInfoReceiver(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra gives 0, which later becomes 0.0 degrees.
            this.activity.batteryTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // With no "time" stored the default 0 is used, so the elapsed time is the whole clock
            // value and the not-ok branch runs.
            this.activity.savedTime = this.activity.prefs.getLong("time", 0L);
            this.activity.currentTime = System.currentTimeMillis();
            this.activity.elapsedTime = this.activity.currentTime - this.activity.savedTime;

            // 120000 ms is two minutes; e.g. saved 1000 and now 90000 give 89000, so only the ok
            // text is set and nothing is stored.
            if (this.activity.elapsedTime < 120000L) {
                this.activity.textView10.setText(this.activity.getResources().getString(R.string.temperature_ok));
            } else {
                try {
                    this.activity.textView10.setText(this.activity.getResources().getString(R.string.temperature_not_ok));
                    // The battery reports tenths of a degree.
                    float temperature = this.activity.batteryTemp / 10.0F;
                    this.activity.showTemperature(temperature);
                    this.activity.editor.putFloat("tempValue", temperature);
                    this.activity.editor.commit();
                } catch (Exception e) {
                    Log.e("Exception", "GraphActivity batteryInfoReceiver: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
