/*
 * Holds the game's shared static state (activity, platform, language, scan package names, appId)
 * and finds provider singletons in the app's own dex file. Each loader lists the classes under its
 * configured package, loads each by name and calls its public static no-argument getInstance by
 * reflection. loadAdsProviders gathers every provider it can load into a map. loadBillingProvider
 * returns only the first one it finds. Both scan through activity, so it must be set before either
 * runs, and billing also needs appId.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.provider.AdsProvider;
import app.billing.provider.BillingProvider;
import app.common.classes.ClassFinder;
import app.common.types.Language;
import app.common.types.Platform;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这里管理的是游戏公共的属性
 */
public class GameContext {

    // 游戏平台,方便区分不同平台
    public static Platform platform;

    // 语言设置
    public static Language language = Language.English;

    // 通用广告配置的包路径
    public static String adsPackage = "com.game.injoy.common.ads.impl";

    // 通用支付配置的包路径
    public static String billingPackage = "com.game.injoy.common.billing.impl";

    // 游戏运行的环境
    public static Activity activity = null;

    // 支付渠道初始化用的appId
    public static String appId = null;

    /**
     * 搜索广播的类列表,获取广播渠道单例实例,放入广播渠道列表
     */
    public static Map<String, AdsProvider> loadAdsProviders() {
        // 广播渠道的容器
        Map<String, AdsProvider> ads = new HashMap<>();
        // A class that fails is logged and skipped, and the rest are still loaded. The map is
        // empty if the scan itself fails, for example when activity is still null.
        try {
            // 从apk文件中获取的广播渠道类名列表
            final List<String> classes = ClassFinder.findClassNames(activity, adsPackage);
            // Classes are visited in dex order, and a later class with the same key replaces the
            // earlier one in the map.
            for (String clazzName : classes) {
                try {
                    // The key is the simple name with its first letter lowercased; for example, a
                    // class named impl.VideoAds gets the key "videoAds".
                    String key = clazzName.substring(clazzName.lastIndexOf(".") + 1);
                    key = String.valueOf(key.charAt(0)).toLowerCase() + key.substring(1);
                    Class<?> adsClazz = Class.forName(clazzName);
                    if (adsClazz != null) {
                        // 如果广播类中存在静态方法getInstance
                        Method adsIns = adsClazz.getMethod("getInstance");
                        Log.i("gamekit_log", "method:" + adsIns);
                        // 放入容器
                        ads.put(key, (AdsProvider) adsIns.invoke(null));
                    }
                    Log.i("gamekit_log", key + ":" + clazzName);
                } catch (Exception ex) {
                    Log.e("gamekit_log", "message:" + ex, ex);
                }
            }
        } catch (Exception ex) {
            Log.e("gamekit_log", "message:" + ex, ex);
        }
        return ads;
    }

    /**
     * 反射,获取支付渠道单例实例,通过初始化配置
     */
    public static BillingProvider loadBillingProvider() {
        // Without an appId nothing is scanned, so a billing provider is never loaded.
        if (appId == null) {
            return null;
        }

        try {
            final List<String> classes = ClassFinder.findClassNames(activity, billingPackage);
            // The first class found is returned at once; unlike the ads loader, any exception ends
            // the whole search and yields null.
            for (String clazzName : classes) {
                String key = clazzName.substring(clazzName.lastIndexOf(".") + 1);
                key = String.valueOf(key.charAt(0)).toLowerCase() + key.substring(1);
                Class<?> billingClazz = Class.forName(clazzName);
                if (billingClazz != null) {
                    Method billingIns = billingClazz.getMethod("getInstance");
                    Log.i("gamekit_log", "method:" + billingIns);
                    return (BillingProvider) billingIns.invoke(null);
                }
                Log.i("gamekit_log", key + ":" + clazzName);
            }
        } catch (Exception ex) {
            Log.e("gamekit_log", "message:" + ex, ex);
        }
        return null;
    }

    /**
     * 返回游戏的配置参数
     */
    public static SharedPreferences getPreferences() {
        // This requires activity to be set first.
        return activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }
}
