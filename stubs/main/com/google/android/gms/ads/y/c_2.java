// Stand-in for the Google Mobile Ads rewarded ad (an ad service, not rebuilt here): a load always
// succeeds; show() grants the reward that the ad network's setting gives (setReward), if any.
package com.google.android.gms.ads.y;

import android.util.Log;

public class c_2 {

    private static b_2 reward;

    private d listener;
    private String unitId;
    private boolean loaded;

    /** The ad network's reward setting for rewarded ads. */
    public static void setReward(String type, int amount) {
        reward = type == null ? null : new b_2(type, amount);
    }

    public void b(d adListener) {
        listener = adListener;
    }

    /**
     * Loads at once whatever the request and calls x0 on this thread; Google Mobile Ads loads
     * asynchronously.
     */
    public void a(String id, com.google.android.gms.ads.d request) {
        unitId = id;
        loaded = true;
        listener.x0();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "shown " + unitId);
        if (reward != null) {
            listener.y0(reward);
        }
        listener.D();
    }
}
