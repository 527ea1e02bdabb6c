// Stand-in for the ad service's request builder: new f().a() builds an empty request.
package com.google.android.gms.ads;

public class f {
    public f a() {
        return this;
    }
}
