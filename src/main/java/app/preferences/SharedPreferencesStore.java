/*
 * Backs PreferencesStore with one private SharedPreferences file opened once in the constructor.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferencesStore
{
    private final SharedPreferences prefs;

    public SharedPreferencesStore(Context context, String prefsName)
    {
        // A null context is rejected with IllegalArgumentException before any lookup.
        if (context == null)
        {
            throw new IllegalArgumentException("Context must not be null");
        }

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences.Editor edit()
    {
        return prefs.edit();
    }

    @Override
    public boolean apply(SharedPreferences.Editor editor)
    {
        // apply writes asynchronously, so the result is always true and says nothing about the
        // disk write.
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences get()
    {
        return prefs;
    }
}
