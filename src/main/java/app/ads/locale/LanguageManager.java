/*
 * Lazily created singleton that maps the device's default locale to a Language, stores it in
 * GameContext.language and saves its locale code under "language_key" in the game preferences.
 */
package app.ads.locale;

import android.content.SharedPreferences;

import app.ads.GameContext;
import app.common.types.Language;

import java.util.Locale;

/**
 * 保存游戏的本地语言
 */
public class LanguageManager {

    private static LanguageManager instance;

    private LanguageManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create one instance.
     */
    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    public void saveLanguage() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Reset to English first so any unlisted language, for example "fr", ends as English and
        // is saved as "en".
        GameContext.language = Language.English;
        // 中文
        if (language.equalsIgnoreCase("zh")) {
            // 繁体中文
            if (country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk")) {
                // Only the country TW or HK gives traditional ("zh-hk"); any other country,
                // including an empty one, falls to simplified ("zh-cn").
                GameContext.language = Language.Chinese_Traditional;
            } else {
                // 简体中文
                GameContext.language = Language.Chinese_Simplified;
            }
        } else if (language.equalsIgnoreCase("ja")) {
            GameContext.language = Language.Japanese;
        } else if (language.equalsIgnoreCase("ko")) {
            GameContext.language = Language.Korean;
        } else if (language.equalsIgnoreCase("es")) {
            GameContext.language = Language.Spanish;
        } else if (language.equalsIgnoreCase("it")) {
            GameContext.language = Language.Italian;
        } else if (language.equalsIgnoreCase("th")) {
            GameContext.language = Language.Thai;
        } else if (language.equalsIgnoreCase("ru")) {
            GameContext.language = Language.Russian;
        }
        // Requires GameContext.activity to be set; otherwise getPreferences throws a
        // NullPointerException.
        SharedPreferences config = GameContext.getPreferences();
        SharedPreferences.Editor editor = config.edit();
        // 游戏本地语言保存在游戏配置中
        editor.putString("language_key", GameContext.language.getLocaleCode());
        // commit writes to storage before returning, so the saved code is in place before the
        // caller continues.
        editor.commit();
    }
}
