package com.galneto.master.phone;

import com.google.android.gms.ads.AdListener;

/**
 * Calls the base a() first. b() follows only when mInterstitialAdds is non-null and a() returns true.
 */
class IgnoreListAdCloseListener extends AdListener {
    final IgnoreListActivity activity;

    IgnoreListAdCloseListener(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        if (activity.mInterstitialAdds != null && activity.mInterstitialAdds.a()) {
            activity.mInterstitialAdds.b();
        }
    }
}
