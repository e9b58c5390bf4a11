// Stand-in for the Google Mobile Ads reward item (an ad service, not rebuilt here).
package com.google.android.gms.ads.y;

public class b_2 {

    private final String type;
    private final int amount;

    b_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String p() {
        return type;
    }

    public int P() {
        return amount;
    }
}
