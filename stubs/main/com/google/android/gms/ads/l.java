// Stand-in for the Google Mobile Ads entry point (an ad service, not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.c_2;

public class l {

    /** Initialises the SDK; the stand-in has nothing to set up. */
    public static void b(Context context) {
    }

    /** The rewarded ad of this app. */
    public static c_2 a(Context context) {
        return new c_2();
    }
}
