/*
 * Starts the app from its launcher activity. The billing app id is set ahead of the base
 * activity's start. Afterwards, and only in the task's root activity, each ad provider receives an
 * AdsConfig filled from string resources. Providers are looked up by key in
 * AdsRegistry.adsProviders, so a key with no provider is passed over and the other provider still
 * starts.
 */
package com.game.injoy;

import android.os.Bundle;
import android.util.Log;

import app.ads.AdsRegistry;
import app.ads.GameContext;
import app.ads.provider.AdsProvider;
import app.game.GameActivity;

/**
 * The launcher activity: sets billing and the ad providers going from the app's settings.
 */
public class AppActivity extends GameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AdsRegistry loads the billing provider once, on its first use in GameActivity.onCreate,
        // so the appId must be set before.
        GameContext.appId = getString(R.string.billing_app_id);
        super.onCreate(savedInstanceState);

        // 只有主页面才要初始化的东西
        if (!isTaskRoot()) {
            // A later instance of this activity in the same task stops here, so the ad providers
            // are set going once, by the root, and not again.
            return;
        }
        Log.i("gamekit_log", "language_key=" + GameContext.language.getLocaleCode());
        // Admob: appId is the banner, unitId the interstitial and tag the rewarded video
        AdsProvider.AdsConfig admobConfig = new AdsProvider.AdsConfig();
        admobConfig.appId = getString(R.string.admob_banner_id);
        admobConfig.unitId = getString(R.string.admob_interstitial_id);
        admobConfig.tag = getString(R.string.admob_video_id);
        initAds("admobUtil", admobConfig);

        // Audience gets only an interstitial unit, so its appId and tag are left unset.
        AdsProvider.AdsConfig audienceConfig = new AdsProvider.AdsConfig();
        audienceConfig.unitId = getString(R.string.audience_interstitial_id);
        initAds("audienceUtil", audienceConfig);
    }

    /**
     * Only a provider found under the key gets initAds; a key nothing was registered under is
     * skipped with no log and no error.
     */
    private void initAds(String key, AdsProvider.AdsConfig adsConfig) {
        AdsProvider provider = AdsRegistry.adsProviders.get(key);
        if (provider != null) {
            Log.i("gamekit_log", "initAds:" + key);
            provider.initAds(adsConfig);
        }
    }
}
