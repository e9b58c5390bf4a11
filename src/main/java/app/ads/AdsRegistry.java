/*
 * Shared static slots for the game's ad and billing providers; the two loaded fields are filled
 * once, when this class is first initialized.
 */
package app.ads;

import app.ads.provider.AdsProvider;
import app.billing.provider.BillingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告属性，静态
 */
public class AdsRegistry {
    // 广播渠道的单例实例的键值对
    public static Map<String, AdsProvider> adsProviders = GameContext.loadAdsProviders();

    public static AdsProvider myBannerAds;

    public static AdsProvider bannerAds;

    public static List<AdsProvider> interstitialAds = new ArrayList<>();

    public static AdsProvider videoAds;

    /**
     * Null unless GameContext.appId is set before this class first initializes.
     */
    public static BillingProvider billingProvider = GameContext.loadBillingProvider();
}
