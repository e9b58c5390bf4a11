// Stand-in for the Google Mobile Ads ad request (an ad service, not rebuilt here). The stand-in's
// ads are all test ads, so a request carries nothing.
package com.google.android.gms.ads;

public class d {

    /** The request's builder. */
    public static class a_2 {

        /** Names a test device. */
        public a_2 c(String device) {
            // Drops the device here, while Google Mobile Ads' builder records it in the request.
            return this;
        }

        public d d() {
            return new d();
        }
    }
}
