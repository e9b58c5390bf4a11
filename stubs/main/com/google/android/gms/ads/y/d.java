// Stand-in for the Google Mobile Ads rewarded ad listener (an ad service, not rebuilt here).
package com.google.android.gms.ads.y;

public interface d {

    /** Closed. */
    void D();

    /** The load failed with that error code. */
    void n0(int errorCode);

    void onRewardedVideoCompleted();

    /** Opened. */
    void s0();

    /** Started. */
    void t0();

    /** Left the app. */
    void u0();

    /** Loaded. */
    void x0();

    /** The player earned the reward. */
    void y0(b_2 reward);
}
