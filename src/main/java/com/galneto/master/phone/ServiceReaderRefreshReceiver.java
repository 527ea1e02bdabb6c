/*
 * On its broadcast, calls ServiceReader.refresh and then sends ACTION_CLOSE_SYSTEM_DIALOGS. Any
 * exception is swallowed, so if refresh throws, the close broadcast is not sent.
 */
package com.galneto.master.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceReaderRefreshReceiver extends BroadcastReceiver {
    final ServiceReader reader;

    ServiceReaderRefreshReceiver(ServiceReader reader) {
        this.reader = reader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            reader.refresh();
            reader.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (Exception ignored) {
        }
    }
}
