/*
 * Service connection that hands GraphActivity the service behind a ServiceReaderBinder on connect,
 * and sets graphService back to null on disconnect.
 */
package com.galneto.master.phone;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class GraphServiceConnection implements ServiceConnection {
    final GraphActivity activity;

    GraphServiceConnection(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // A binder of another type throws ClassCastException here; it is only printed and
            // graphService keeps its earlier value.
            this.activity.graphService = ((ServiceReaderBinder) binder).getService();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.graphService = null;
    }
}
