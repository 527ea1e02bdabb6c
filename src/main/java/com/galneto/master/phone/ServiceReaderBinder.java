/*
 * Binder given to bound clients. getService returns the ServiceReader it was built with, so
 * clients call that service directly.
 */
package com.galneto.master.phone;

import android.os.Binder;

class ServiceReaderBinder extends Binder {
    final ServiceReader reader;

    ServiceReaderBinder(ServiceReader reader) {
        this.reader = reader;
    }

    ServiceReader getService() {
        return reader;
    }
}
