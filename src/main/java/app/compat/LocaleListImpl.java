/*
 * Backend contract that LocaleListCompat passes its locale calls to.
 */
package app.compat;

import java.util.Locale;

interface LocaleListImpl {

    String toLanguageTags();

    Object getWrapped();

    Locale get(int index);
}
