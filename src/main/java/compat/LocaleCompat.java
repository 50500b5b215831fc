package compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The first locale of a configuration's locale list (API 24 and later), the one the user put at
 * the top.
 */
public final class LocaleCompat {

    private LocaleCompat() {
    }

    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }

    public static Locale firstLocale(LocaleList locales) {
        return getFirstLocale(locales);
    }

    public static Locale primaryLocale(LocaleList locales) {
        return getFirstLocale(locales);
    }

    public static Locale getPrimaryLocale(LocaleList locales) {
        return getFirstLocale(locales);
    }
}
