/*
 * Languages the game supports, each carrying the locale code that LanguageManager saves; the first
 * constructor argument is not stored.
 */
package app.common.types;

public enum Language {
    Chinese_Simplified("ZH", "zh-cn"),
    Chinese_Traditional("ZH", "zh-hk"),
    English("US", "en"),
    Japanese("JP", "ja"),
    Korean("KR", "ko"),
    Spanish("ES", "es"),
    Italian("IT", "it"),
    Thai("TH", "th"),
    Russian("RU", "ru"),
    ;
    private String localeCode;

    Language(String language, String localeCode) {

        this.localeCode = localeCode;
    }

    public String getLocaleCode() {
        return this.localeCode;
    }
}
