/*
 * Abstracts a SharedPreferences file: reading it, opening an editor and applying edits.
 */
package app.preferences;

import android.content.SharedPreferences;

public interface PreferencesStore
{
    SharedPreferences.Editor edit();

    boolean apply(SharedPreferences.Editor editor);

    SharedPreferences get();
}
