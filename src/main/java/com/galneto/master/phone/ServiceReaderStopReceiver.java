/*
 * On its broadcast, asks system dialogs to close, sends actionCloseActivity and then stops
 * ServiceReader with stopSelf. Both broadcasts go out before the service stops, and any exception
 * is dropped silently.
 */
package com.galneto.master.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceReaderStopReceiver extends BroadcastReceiver {
    final ServiceReader reader;

    ServiceReaderStopReceiver(ServiceReader reader) {
        this.reader = reader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            reader.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            reader.sendBroadcast(new Intent("actionCloseActivity"));
            reader.stopSelf();
        } catch (Exception ignored) {
        }
    }
}
