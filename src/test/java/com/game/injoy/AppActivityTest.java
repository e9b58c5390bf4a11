/*
 * Starts AppActivity under Robolectric before each test and checks what the start leaves in static
 * state: the saved language, the registered ad and billing providers, and the banner on screen. It
 * also maps several device locales to their saved language codes, and checks that class discovery
 * in an absent package finds nothing. The default locale and the interstitial list are static, so
 * both are restored after each test.
 */
package com.game.injoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsRegistry;
import app.ads.GameContext;
import app.ads.locale.LanguageManager;
import app.common.classes.ClassFinder;

import com.game.injoy.common.ads.impl.AdmobUtil;
import com.game.injoy.common.ads.impl.AudienceUtil;
import com.game.injoy.common.billing.impl.BillingUtil;
import com.google.android.gms.ads.g;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, from its launcher activity, and the language and discovery rules it rests on.
 * Run alone with -Drobolectric.logging=stdout, the start test shows the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * JUnit makes a new test instance per test, so this captures the locale each test started
     * with, before the test changes it.
     */
    private final Locale locale = Locale.getDefault();

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void resetStaticState() {
        Locale.setDefault(locale);
        AdsRegistry.interstitialAds.clear();
    }

    @Test
    public void startSavesTheLanguageAndSetsTheProvidersGoing() {
        // The start saves the language under language_key, so the stored code equals the one
        // GameContext holds.
        assertEquals(GameContext.language.getLocaleCode(),
                GameContext.getPreferences().getString("language_key", null));
        assertSame(AdmobUtil.getInstance(), AdsRegistry.adsProviders.get("admobUtil"));
        assertSame(AudienceUtil.getInstance(), AdsRegistry.adsProviders.get("audienceUtil"));
        assertSame(AdmobUtil.getInstance(), AdsRegistry.bannerAds);
        assertSame(AdmobUtil.getInstance(), AdsRegistry.videoAds);
        // The order matters: the interstitial rotation picks by index into this list, with Admob
        // at 0 and Audience at 1.
        assertEquals(List.of(AdmobUtil.getInstance(), AudienceUtil.getInstance()), AdsRegistry.interstitialAds);
        assertSame(BillingUtil.getInstance(), AdsRegistry.billingProvider);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected to be the last child added to the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof g);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void languageFollowsTheDeviceLocale() {
        // Each row is language, country and the expected saved code. TW and HK both give zh-hk and
        // CN gives zh-cn. ja, ru and es keep the bare language whatever the country, and fr falls
        // back to en.
        String[][] cases = {
                {"zh", "TW", "zh-hk"}, {"zh", "HK", "zh-hk"}, {"zh", "CN", "zh-cn"},
                {"ja", "JP", "ja"}, {"ru", "RU", "ru"}, {"es", "MX", "es"}, {"fr", "FR", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0], c[1]));
            // The saved code follows the default locale set just above, so each case sets the
            // locale and saves it in turn.
            LanguageManager.getInstance().saveLanguage();
            // The assertion message names the locale, so a failing row shows which case broke.
            assertEquals(c[0] + "_" + c[1], c[2], GameContext.getPreferences().getString("language_key", null));
        }
    }

    @Test
    public void classFinderFindsNothingInAPackageTheApkDoesNotHold() {
        // A package with no classes in the APK gives an empty result, not null or an exception.
        assertTrue(ClassFinder.findClassNames(activity, "com.game.injoy.common.none").isEmpty());
    }
}
