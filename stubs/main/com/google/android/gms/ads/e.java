// Stand-in for the Google Mobile Ads ad size (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class e {

    /** The standard banner, 320 x 50. */
    public static final e g = new e(320, 50);

    final int width;
    final int height;

    e(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
