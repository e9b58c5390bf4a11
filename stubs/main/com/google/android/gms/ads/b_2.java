// Stand-in for the Google Mobile Ads interstitial listener (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public abstract class b_2 {

    /** The ad was closed. */
    public void g() {
    }

    /** The load failed with that error code. */
    public void h(int errorCode) {
    }

    /** The ad was loaded. */
    public void k() {
    }
}
