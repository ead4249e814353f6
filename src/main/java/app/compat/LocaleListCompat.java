/*
 * Gives one locale-list type across API levels. On API 24 and up, forLocales and wrap put an
 * android.os.LocaleList inside LocaleListApi24; below that, the locales go to PublicationType.
 * Lookups, tags, equality and hashing all pass through to that impl.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    /**
     * Built once, at class load, from an empty locale array.
     */
    private static final LocaleListCompat EMPTY_LIST = forLocales();

    private LocaleListImpl impl;

    private LocaleListCompat(LocaleListImpl impl) {
        this.impl = impl;
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        return Build.VERSION.SDK_INT >= 24 ?
                wrap(new LocaleList(locales)) :
                new LocaleListCompat(new PublicationType(locales));
    }

    /**
     * Splits on "-" if present, else on "_", else takes the whole tag as the language; only the
     * first three parts are used. For example, "en-US" gives Locale("en","US") and "de_DE_x_y"
     * gives Locale("de","DE","x"). With limit -1, "en-" keeps its empty trailing part and gives
     * Locale("en","").
     */
    static Locale parseLanguageTag(String tag) {
        if (tag.contains("-")) {
            String[] parts = tag.split("-", -1);
            if (parts.length > 2) {
                return new Locale(parts[0], parts[1], parts[2]);
            } else if (parts.length > 1) {
                return new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                return new Locale(parts[0]);
            }
        } else if (!tag.contains("_")) {
            return new Locale(tag);
        } else {
            String[] parts = tag.split("_", -1);
            if (parts.length > 2) {
                return new Locale(parts[0], parts[1], parts[2]);
            } else if (parts.length > 1) {
                return new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                return new Locale(parts[0]);
            }
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + tag + "]");
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new LocaleListApi24(localeList));
    }

    public Locale getLocale(int index) {
        return impl.get(index);
    }

    public String toLanguageTags() {
        return impl.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        // Two lists are equal only when both are LocaleListCompat and their impls are equal.
        return (other instanceof LocaleListCompat) && impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
