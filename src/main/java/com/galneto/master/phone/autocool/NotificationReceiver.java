/*
 * Starts the temperature status service whenever any broadcast reaches it, so battery monitoring
 * gets registered and may raise an alert.
 */
package com.galneto.master.phone.autocool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent pushIntent = new Intent(context, TempStatusService.class);
        context.startService(pushIntent);
    }
}
