// Stand-in for the Audience Network interstitial (an ad service, not rebuilt here): a load
// succeeds unless setErrorCode gave an error; a shown ad is dismissed at once, as if by the player.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private static int errorCode;

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The error that the network answers every load with; 0 lets loads succeed. */
    public static void setErrorCode(int code) {
        errorCode = code;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /**
     * Answers the listener at once, on the caller's thread; the Audience Network's load answers
     * later, once the network replies.
     */
    public void loadAd() {
        if (errorCode != 0) {
            loaded = false;
            listener.onError(this, new AdError(errorCode, "load failed"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "shown " + placementId);
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
