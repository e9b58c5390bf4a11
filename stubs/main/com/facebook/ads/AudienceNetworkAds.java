// Stand-in for the Audience Network entry point (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Initialises the SDK; the stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }
}
