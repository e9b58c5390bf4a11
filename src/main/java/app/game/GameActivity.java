/*
 * Cocos2d-x activity that bridges native game calls to the Java providers. When it is created as
 * the task root, it records itself in GameContext, saves the language, registers itself with
 * AndroidNDKHelper and initializes billing. Each public method takes JSON parameters and forwards
 * the request to a provider slot in AdsRegistry, doing nothing when that slot is null. Video-ad
 * and billing results go back to native code as AndroidNDKHelper messages named "videoAdsCallback"
 * and "billingGoodsCallback".
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.easyndk.classes.AndroidNDKHelper;

import app.ads.AdsRegistry;
import app.ads.GameContext;
import app.ads.locale.LanguageManager;
import app.ads.provider.AdsProvider;
import app.billing.provider.BillingProvider;
import app.common.types.Platform;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class GameActivity extends Cocos2dxActivity {

    public static String CONSUME_GOODS = "coins";

    // 插屏轮换的周期,序号取模后超出插屏数量时不播放
    private int adsRate = 1;

    // 插屏播放的序号
    private int fullAdsIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // 只有主页面才要初始化的东西
        if (!isTaskRoot()) {
            // A non-root instance stops here, so shared setup runs only in the task's root
            // activity.
            return;
        }
        // 安卓系统中属于刘海属性适配的代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // 保存游戏的上下文
        GameContext.activity = this;
        GameContext.platform = Platform.Cocos2dx;

        // 保存语言
        LanguageManager.getInstance().saveLanguage();
        AndroidNDKHelper.SetNDKReciever(this);
        // If this is the first use of AdsRegistry, reading it runs its static initializers, which
        // scan the dex through the activity set above and load billing only when appId is already
        // set.
        if (AdsRegistry.billingProvider != null) {
            AdsRegistry.billingProvider.initBilling(GameContext.appId, new BillingProvider.BillingCallback() {

            });
        }
    }

    /**
     * A rate below the number of interstitials acts as that number, because showFullScreen takes
     * the larger of the two, so zero or a negative rate shows on every call.
     */
    public void setAdsRate(int rate) {
        this.adsRate = rate;
    }

    /**
     * Missing "skuId" or "billingType" keys throw a JSONException, which is caught, and no
     * purchase starts.
     */
    public void billingGoods(JSONObject prms) {
        try {
            Log.i("gamekit_log", "billingGoods:prms=" + prms);
            String skuId = prms.getString("skuId");
            String billingType = prms.getString("billingType");
            if (AdsRegistry.billingProvider != null) {
                AdsRegistry.billingProvider.purchase(skuId, billingType);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setBannerVisible(JSONObject prms) {
        try {
            Log.i("gamekit_log", "setBannerVisible:prms=" + prms);
            // Each key is handled on its own, and an absent key leaves that banner unchanged; a
            // non-boolean value throws and skips any remaining keys.
            if (prms.has("myBannerAds")) {
                boolean visible = prms.getBoolean("myBannerAds");
                if (AdsRegistry.myBannerAds != null) {
                    AdsRegistry.myBannerAds.setBannerVisible(visible);
                }
            }
            if (prms.has("bannerAds")) {
                boolean visible = prms.getBoolean("bannerAds");
                if (AdsRegistry.bannerAds != null) {
                    AdsRegistry.bannerAds.setBannerVisible(visible);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showFullScreen(JSONObject prms) {
        Log.i("gamekit_log", "showFullScreen:fullAdsIndex=" + fullAdsIndex);
        if (AdsRegistry.interstitialAds != null && AdsRegistry.interstitialAds.size() > 0) {
            // Example: with 2 interstitials and adsRate 5, indexes 1 to 6 give 1, 2, 3, 4, 0, 1
            // after the modulo, so the calls at indexes 1, 5 and 6 show providers 1, 0 and 1, and
            // the others show nothing.
            int rate = Math.max(adsRate, AdsRegistry.interstitialAds.size());
            if (fullAdsIndex % rate < AdsRegistry.interstitialAds.size()) {
                AdsRegistry.interstitialAds.get(fullAdsIndex % rate).showInterstitial();
            }
            fullAdsIndex++;
            // The check is true once the increment reaches MAX_VALUE, and wrapping to 0 keeps the
            // next increment from overflowing to a negative index.
            if (fullAdsIndex >= Integer.MAX_VALUE) {
                fullAdsIndex = 0;
            }
        }
    }

    public void showVideoAds(JSONObject prms) {
        Log.i("gamekit_log", "------showVideoAds" + prms);
        if (AdsRegistry.videoAds != null) {
            // The provider must pass a Map; any other object makes the cast throw inside this
            // callback, and nothing is sent.
            AdsProvider.AdsCallback callback = new AdsProvider.AdsCallback() {
                @Override
                public void onResult(Object obj) {
                    Map map = (Map) obj;
                    JSONObject jsonObject = new JSONObject(map);
                    System.out.println("------showVideoAds.callback" + jsonObject);
                    AndroidNDKHelper.SendMessageWithParameters("videoAdsCallback", jsonObject);
                }
            };
            AdsRegistry.videoAds.showVideoAds(callback, null);
        }
    }

    /**
     * Wraps the token string under the key "token" and sends it to native code.
     */
    public void billingGoodsCallback(final String prms) {
        HashMap map = new HashMap<>();
        map.put("token", prms);
        JSONObject jsonObject = new JSONObject(map);
        System.out.println("------billingGoodsCallback" + jsonObject);
        AndroidNDKHelper.SendMessageWithParameters("billingGoodsCallback", jsonObject);
    }

    public void showComment(JSONObject prms) {
        try {
            // Opens this app's store listing page; if no activity can handle it, the exception is
            // caught.
            String uri = "http://market.android.com/details?id=" + getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openURL(JSONObject prms) {
        try {
            String url = prms.getString("url");
            // The special value "comment_url" is replaced by the store listing URL; any other
            // value is opened as given.
            if ("comment_url".equalsIgnoreCase(url)) {
                url = "http://market.android.com/details?id=" + getPackageName();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url)); //Url 就是你要打开的网址
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
