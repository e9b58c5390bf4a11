/*
 * Drives the app the way the native game does. Each test starts AppActivity under Robolectric and
 * sends a named message with a JSON payload through AndroidNDKHelper.ReceiveCppMessage. It then
 * runs the main looper until idle and checks the views, the started intents or the logs under
 * "Ads", "AndroidNDKHelper" and "gamekit_log". The ad and billing stubs log what they show and
 * send, so those logs stand for what reached the player or the native side. Static registry and
 * stub settings are put back after each test, and the providers' private fields before it.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsRegistry;

import com.appstore.billing.BillingService;
import com.easyndk.classes.AndroidNDKHelper;
import com.facebook.ads.InterstitialAd;
import com.game.injoy.AppActivity;
import com.game.injoy.common.ads.impl.AdmobUtil;
import com.game.injoy.common.ads.impl.AudienceUtil;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.y.c_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The native game's messages, sent as the native game sends them, to the app as it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeMessagesTest {

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate has
        // already handed the providers their configs before any message is sent.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The providers are singletons that outlive one test: each test starts from their first
        // request.
        reset(AdmobUtil.getInstance(), "interstitial", null);
        reset(AudienceUtil.getInstance(), "interstitial", null);
        // Without this reset, failures counted in an earlier test would count toward Audience
        // leaving the rotation in this one.
        reset(AudienceUtil.getInstance(), "failCount", 0);
        // Cleared last, so the logs written during the activity's start are not among the messages
        // a test reads.
        ShadowLog.clear();
    }

    /**
     * getDeclaredField finds only fields the provider's own class declares, so a renamed or
     * inherited field fails the test with NoSuchFieldException instead of going unset.
     */
    private static void reset(Object provider, String name, Object value) throws Exception {
        Field field = provider.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(provider, value);
    }

    @After
    public void resetStaticState() {
        // The registry's list is static and outlives the activity; clearing it lets the next
        // test's start fill the rotation from empty.
        AdsRegistry.interstitialAds.clear();
        // The stubs keep their settings in statics as well: error 0 lets Audience loads succeed, a
        // null reward grants nothing, and unpaid refuses purchases, as at a fresh start.
        InterstitialAd.setErrorCode(0);
        c_2.setReward(null, 0);
        BillingService.setPaid(false);
    }

    /**
     * Idling the main looper after the call lets any work the handler posted to the UI thread run
     * before the test checks its effects.
     */
    private void send(String name, String json) throws Exception {
        AndroidNDKHelper.ReceiveCppMessage(name, new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages logged under the tag since start() cleared the log, oldest first.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Walks the content view's children from the last added back to the first and returns the
     * first g view, so a view added later does not hide the banner from the test.
     */
    private View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof g) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no banner on the screen");
    }

    @Test
    public void setBannerVisibleHidesAndShowsTheBanner() throws Exception {
        send("setBannerVisible", "{\"bannerAds\": false}");
        assertEquals(View.GONE, banner().getVisibility());
        // A key other than bannerAds leaves the banner as it was, so it is still GONE after the
        // first message.
        send("setBannerVisible", "{\"myBannerAds\": true}");
        assertEquals(View.GONE, banner().getVisibility());
        send("setBannerVisible", "{\"bannerAds\": true}");
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void showFullScreenRotatesInterstitials() throws Exception {
        // With the rotation list [Admob, Audience] from the start, the calls counted from 1 give
        // indexes 1, 0, 1, 0, so the ads go Audience, Admob, Audience, Admob.
        for (int i = 0; i < 4; i++) {
            send("showFullScreen", "{}");
        }
        assertEquals(List.of("shown audience-interstitial-0001", "shown admob-interstitial-0001",
                "shown audience-interstitial-0001", "shown admob-interstitial-0001"), logs("Ads"));
    }

    @Test
    public void adsRateAboveTheInterstitialsSkipsSomeCalls() throws Exception {
        // Raising the rate past the two providers spreads them over more calls, so five calls show
        // only two ads.
        activity.setAdsRate(5);
        for (int i = 0; i < 5; i++) {
            send("showFullScreen", "{}");
        }
        // Indexes 1 to 5 modulo 5: only 1 and 0 name an interstitial.
        assertEquals(List.of("shown audience-interstitial-0001", "shown admob-interstitial-0001"),
                logs("Ads"));
    }

    @Test
    public void audienceLeavesTheRotationAfterTooManyFailures() throws Exception {
        // Error 2001 fails every Audience load, but unlike 1001 it does not remove Audience on the
        // first failure.
        InterstitialAd.setErrorCode(2001);
        // Each round is an Audience turn whose load fails and falls back to Admob, then an Admob
        // turn, so three rounds make six calls and six Admob ads.
        for (int failure = 1; failure <= 3; failure++) {
            send("showFullScreen", "{}");
            assertTrue(AdsRegistry.interstitialAds.contains(AudienceUtil.getInstance()));
            send("showFullScreen", "{}");
        }
        // The seventh call is Audience's fourth failed turn, and it is the one that removes
        // Audience; after each of the first three failures it was still listed.
        send("showFullScreen", "{}");
        assertFalse(AdsRegistry.interstitialAds.contains(AudienceUtil.getInstance()));
        // Admob showed on its own turns and after each failed load, as the first listed provider.
        assertEquals(Collections.nCopies(7, "shown admob-interstitial-0001"), logs("Ads"));
    }

    @Test
    public void audienceLeavesAtOnceOnError1001() throws Exception {
        // Error 1001 removes Audience on its first failure, and that same call still shows Admob
        // in its place.
        InterstitialAd.setErrorCode(1001);
        send("showFullScreen", "{}");
        assertFalse(AdsRegistry.interstitialAds.contains(AudienceUtil.getInstance()));
        assertEquals(List.of("shown admob-interstitial-0001"), logs("Ads"));
    }

    @Test
    public void showVideoAdsSendsTheRewardToTheNativeGame() throws Exception {
        // The rewarded stub grants this reward when shown, and the test reads it back from the
        // message sent to the native side.
        c_2.setReward("coins", 20);
        send("showVideoAds", "{}");
        assertEquals(1, logs("AndroidNDKHelper").size());
        // The message is logged as the method name, a space and the JSON, so cutting the
        // "videoAdsCallback " prefix leaves the reward object to parse.
        JSONObject reward = new JSONObject(logs("AndroidNDKHelper").get(0).substring("videoAdsCallback ".length()));
        assertEquals("coins", reward.getString("type"));
        assertEquals("20", reward.getString("amount"));
    }

    @Test
    public void showVideoAdsWithoutAProviderSendsNothing() throws Exception {
        // With no rewarded provider the message must send nothing and not throw; a throwing
        // handler would surface from ReceiveCppMessage as an IllegalStateException and fail the
        // test.
        AdsRegistry.videoAds = null;
        c_2.setReward("coins", 20);
        send("showVideoAds", "{}");
        assertTrue(logs("AndroidNDKHelper").isEmpty());
    }

    @Test
    public void showCommentAndOpenUrlOpenTheStorePageOrTheUrl() throws Exception {
        // The store page is the market details URL for the app's own package, com.game.injoy.
        String store = "http://market.android.com/details?id=com.game.injoy";
        send("showComment", "{}");
        assertViewStarted(store);
        // The special url COMMENT_url is taken as a request for the store page rather than opened
        // as written.
        send("openURL", "{\"url\": \"COMMENT_url\"}");
        assertViewStarted(store);
        send("openURL", "{\"url\": \"https://example.org/news\"}");
        assertViewStarted("https://example.org/news");
        // A message with no url starts nothing, so the queue of started intents is empty and the
        // next one is null.
        send("openURL", "{}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity takes intents off the shadow's queue one at a time, so each call
     * checks exactly one start, in order.
     */
    private void assertViewStarted(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void billingGoodsIsRefusedUnpaid() throws Exception {
        // BillingService refuses purchases by default, so nothing reaches the native side and only
        // the refused sku is logged.
        send("billingGoods", "{\"skuId\": \"coins_100\", \"billingType\": \"inapp\"}");
        assertTrue(logs("AndroidNDKHelper").isEmpty());
        assertTrue(logs("gamekit_log").contains("purchase unpaid:skuId=coins_100"));
    }

    @Test
    public void billingGoodsSendsThePaidPurchasesToken() throws Exception {
        BillingService.setPaid(true);
        send("billingGoods", "{\"skuId\": \"coins_100\", \"billingType\": \"inapp\"}");
        List<String> messages = logs("AndroidNDKHelper");
        assertEquals(1, messages.size());
        // The token begins with com.game.injoy.billing, the app id the activity read from
        // billing_app_id, then the sku and the type. The trailing purchase count is not checked.
        assertTrue(messages.get(0), messages.get(0).startsWith("billingGoodsCallback {\"token\":\"com.game.injoy.billing:coins_100:inapp:"));
    }

    @Test
    public void billingGoodsWithoutSkuIdBuysNothing() throws Exception {
        BillingService.setPaid(true);
        // Without a skuId the handler buys nothing, even with payment turned on.
        send("billingGoods", "{\"billingType\": \"inapp\"}");
        assertTrue(logs("AndroidNDKHelper").isEmpty());
    }
}
