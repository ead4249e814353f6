/*
 * Backs a locale list on API 24 and up by passing every call to a wrapped android.os.LocaleList,
 * which getWrapped exposes for equality checks.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListApi24 implements LocaleListImpl {
    private final LocaleList localeList;

    LocaleListApi24(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public Object getWrapped() {
        return localeList;
    }

    @Override
    public boolean equals(Object other) {
        // The other object must be a LocaleListImpl; the two wrapped LocaleList objects are
        // compared.
        return localeList.equals(((LocaleListImpl) other).getWrapped());
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
