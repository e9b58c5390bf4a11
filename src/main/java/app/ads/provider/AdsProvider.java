/*
 * Contract every ad channel implements: it is configured through AdsConfig, then shows or hides
 * banners, shows interstitials, or plays video ads whose outcome arrives through AdsCallback.
 */
package app.ads.provider;

import android.view.Gravity;

/**
 * 广告渠道的接口
 */
public interface AdsProvider {

    void initAds(final AdsConfig adsConfig);

    void setBannerVisible(boolean visible);

    void showInterstitial();

    void showVideoAds(AdsCallback callback, Object params);

    class AdsConfig {
        public String unitId;
        public String secret;
        public String appId;

        public boolean visible = false;
        /**
         * The default combines Gravity flags for bottom, horizontally centered.
         */
        public int position = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public String tag;
    }

    interface AdsCallback {
        void onResult(Object obj);
    }
}
