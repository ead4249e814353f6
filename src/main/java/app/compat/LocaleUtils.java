/*
 * Reads a configuration's locales: the full list on API 24 and up, otherwise a one-item list.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.Build;

public final class LocaleUtils {

    public static LocaleListCompat fromConfiguration(Configuration configuration) {
        return Build.VERSION.SDK_INT >= 24 ?
                LocaleListCompat.wrap(configuration.getLocales()) :
                LocaleListCompat.forLocales(configuration.locale);
    }
}
