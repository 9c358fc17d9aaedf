/*
 * Keeps the app's chosen language in static fields and applies it to a Resources configuration.
 * languageCodes and languageNames are parallel arrays, matched by index. Callers set languageCode
 * first. applyLanguage or restoreLanguage then sets languageName from it, writes the locale into
 * the configuration, pushes it into the resources, and stores the code under "language" through
 * UserLoginPrefs. The tag and country getters only read the current configuration locale.
 */
package com.lanravio.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {

    /**
     * There are 13 entries, each at the same index as its code in languageCodes. Reordering only
     * one array makes detectLanguageName report the wrong name.
     */
    public static String[] languageNames = {"English", "Portugu\u00eas", "Espa\u00f1ol", "Deutsch", "Indonesia",
            "Italiana", "\ud55c\uad6d\uc5b4", "\u65e5\u672c\u8a9e", "P\u0443\u0441\u0441\u043a\u0438\u0439",
            "Fran\u00e7ais", "Pilipino", "\u0639\u0631\u0628\u0649", "T\u00fcrk\u00e7e"};
    public static String[] languageCodes = {"en", "pt", "es", "de", "in", "it", "ko", "ja", "ru", "fr", "phi", "ar", "tr"};
    /**
     * These constants point to the same array objects as languageNames and languageCodes, so a
     * change to an element is seen under both names. Assigning a new array to languageNames later
     * does not change LANGUAGE_NAMES.
     */
    public static final String[] LANGUAGE_NAMES = languageNames, LANGUAGE_CODES = languageCodes;

    /**
     * These describe English until one of the apply methods or detectLanguageName changes them.
     */
    public static String languageName = "English";
    public static String languageCode = "en";

    public static String getLanguageTag(Context context) {
        Locale current = context.getResources().getConfiguration().locale;
        // toLanguageTag exists from API 21; older devices build the tag by hand. For example, a
        // Locale of language "pt" and country "BR" gives "pt-BR" on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return current.toLanguageTag();
        } else {
            StringBuilder result = new StringBuilder();
            result.append(current.getLanguage());
            if (current.getCountry() != null) {
                result.append("-").append(current.getCountry());
            }
            return result.toString();
        }
    }

    public static String getCountryCode(Resources res) {
        Configuration conf = res.getConfiguration();
        Locale current = conf.locale;
        // Gives an empty string when the locale carries no country, as with a Locale built from
        // "en" alone.
        return current.getCountry();
    }

    /**
     * Edits the given conf in place. A languageCode that matches no case leaves conf and
     * languageName as they were, but the configuration is still pushed and the code still stored.
     */
    public static void applyLanguage(Context context, Resources res, Configuration conf) {
        DisplayMetrics dm = res.getDisplayMetrics();
        switch (languageCode) {
            case "en":
                languageName = "English";
                conf.locale = new Locale("en");
                conf.setLocale(new Locale("en"));
                break;
            case "pt":
                languageName = "Portugu\u00eas";
                conf.locale = new Locale("pt");
                conf.setLocale(new Locale("pt"));
                break;
            case "es":
                languageName = "Espa\u00f1ol";
                conf.locale = new Locale("es");
                conf.setLocale(new Locale("es"));
                break;
            case "de":
                languageName = "Deutsch";
                conf.locale = new Locale("de");
                conf.setLocale(new Locale("de"));
                break;
            case "in":
                languageName = "Indonesia";
                conf.locale = new Locale("in");
                conf.setLocale(new Locale("in"));
                break;
            case "it":
                languageName = "Italiana";
                conf.locale = new Locale("it");
                conf.setLocale(new Locale("it"));
                break;
            case "ko":
                languageName = "\ud55c\uad6d\uc5b4";
                conf.locale = new Locale("ko");
                conf.setLocale(new Locale("ko"));
                break;
            case "ja":
                languageName = "\u65e5\u672c\u8a9e";
                conf.locale = new Locale("ja");
                conf.setLocale(new Locale("ja"));
                break;
            case "ru":
                languageName = "P\u0443\u0441\u0441\u043a\u0438\u0439";
                conf.locale = new Locale("ru");
                conf.setLocale(new Locale("ru"));
                break;
            case "fr":
                languageName = "Fran\u00e7ais";
                conf.locale = new Locale("fr");
                conf.setLocale(new Locale("fr"));
                break;
            case "phi":
                languageName = "Pilipino";
                conf.locale = new Locale("phi");
                conf.setLocale(new Locale("phi"));
                break;
            case "tr":
                languageName = "T\u00fcrk\u00e7e";
                conf.locale = new Locale("tr");
                conf.setLocale(new Locale("tr"));
                break;
            case "ar":
                languageName = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
                // setLocale also sets the layout direction from the locale, which turns layouts
                // right-to-left for "ar"; assigning the locale field alone does not.
                conf.locale = new Locale("ar");
                conf.setLocale(new Locale("ar"));
                break;
        }
        // Only resources resolved through res after this call use the new locale; strings already
        // loaded keep their old text.
        res.updateConfiguration(conf, dm);
        // UserLoginPrefs.putValue commits synchronously, so the stored code is on disk when this
        // returns.
        UserLoginPrefs.putValue(context, "language", LanguageUtils.languageCode);
    }

    /**
     * Matches by substring over every code, and a later match overwrites an earlier one. For
     * example, "en,fr" contains "en" at index 0 and "fr" at index 9, so the name ends as that of
     * "fr". languageCode is left as it was, and a null code throws.
     */
    public static void detectLanguageName(String code) {
        for (int i = 0; i < languageCodes.length; i++) {
            if (code.contains(languageCodes[i])) {
                languageName = languageNames[i];
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static String getResourcesLanguageTag(Resources res) {
        Locale current = res.getConfiguration().locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return current.toLanguageTag();
        } else {
            StringBuilder result = new StringBuilder();
            result.append(current.getLanguage());
            if (current.getCountry() != null) {
                result.append("-").append(current.getCountry());
            }
            return result.toString();
        }
    }

    /**
     * Follows the same steps as applyLanguage, but works on the Configuration returned by the
     * context's own resources and passes it back through updateConfiguration.
     */
    public static void restoreLanguage(Context context) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        switch (languageCode) {
            case "en":
                languageName = "English";
                conf.locale = new Locale("en");
                conf.setLocale(new Locale("en"));
                break;
            case "pt":
                languageName = "Portugu\u00eas";
                conf.locale = new Locale("pt");
                conf.setLocale(new Locale("pt"));
                break;
            case "es":
                languageName = "Espa\u00f1ol";
                conf.locale = new Locale("es");
                conf.setLocale(new Locale("es"));
                break;
            case "de":
                languageName = "Deutsch";
                conf.locale = new Locale("de");
                conf.setLocale(new Locale("de"));
                break;
            case "in":
                languageName = "Indonesia";
                conf.locale = new Locale("in");
                conf.setLocale(new Locale("in"));
                break;
            case "it":
                languageName = "Italiana";
                conf.locale = new Locale("it");
                conf.setLocale(new Locale("it"));
                break;
            case "ko":
                languageName = "\ud55c\uad6d\uc5b4";
                conf.locale = new Locale("ko");
                conf.setLocale(new Locale("ko"));
                break;
            case "ja":
                languageName = "\u65e5\u672c\u8a9e";
                conf.locale = new Locale("ja");
                conf.setLocale(new Locale("ja"));
                break;
            case "ru":
                languageName = "P\u0443\u0441\u0441\u043a\u0438\u0439";
                conf.locale = new Locale("ru");
                conf.setLocale(new Locale("ru"));
                break;
            case "fr":
                languageName = "Fran\u00e7ais";
                conf.locale = new Locale("fr");
                conf.setLocale(new Locale("fr"));
                break;
            case "phi":
                languageName = "Pilipino";
                conf.locale = new Locale("phi");
                conf.setLocale(new Locale("phi"));
                break;
            case "tr":
                languageName = "T\u00fcrk\u00e7e";
                conf.locale = new Locale("tr");
                conf.setLocale(new Locale("tr"));
                break;
            case "ar":
                languageName = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
                conf.locale = new Locale("ar");
                conf.setLocale(new Locale("ar"));
                break;
        }
        res.updateConfiguration(conf, dm);
        // Stores the code again, so the preference matches the static field after each restore.
        UserLoginPrefs.putValue(context, "language", LanguageUtils.languageCode);
    }
}
