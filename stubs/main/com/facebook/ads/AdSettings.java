// Stand-in for the Audience Network settings (an ad service, not rebuilt here).
package com.facebook.ads;

public class AdSettings {

    /** Asks for test ads; the stand-in serves only those. */
    public static void setDebugBuild(boolean debug) {
    }
}
