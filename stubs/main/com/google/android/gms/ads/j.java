// Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt here): a load always
// succeeds; a shown ad is closed at once, as if by the player.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class j {

    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    public void f(String id) {
        unitId = id;
    }

    public void d(b_2 adListener) {
        listener = adListener;
    }

    /**
     * Succeeds at once and calls back on this thread; Google Mobile Ads loads asynchronously and
     * can fail.
     */
    public void c(d request) {
        loaded = true;
        listener.k();
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "shown " + unitId);
        listener.g();
    }
}
