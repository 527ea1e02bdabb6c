// Stand-in for the ad service's listener: the ad stand-ins never fill, so none of these is called
// by them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
