// Stand-in for the Google Mobile Ads ad request (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class d {

    final String testDevice;

    d(String testDevice) {
        this.testDevice = testDevice;
    }

    /** The request's builder. */
    public static class a_2 {

        private String testDevice;

        public a_2 c(String device) {
            testDevice = device;
            return this;
        }

        public d d() {
            return new d(testDevice);
        }
    }
}
