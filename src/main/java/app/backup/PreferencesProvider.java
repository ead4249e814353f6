/*
 * Provides an FcmTokenStorage by having the given NoBackupPrefsFactory create a store over the
 * supplied SharedPreferences, with the result passed through Preconditions.checkProvidesNotNull.
 */
package app.backup;

import android.content.SharedPreferences;

import app.di.support.Preconditions;
import my.DependencyProvider;
import app.push.FcmTokenStorage;

@SuppressWarnings("unused")
public final class PreferencesProvider implements DependencyProvider
{
    public static FcmTokenStorage provideStore(NoBackupPrefsFactory source, SharedPreferences prefs)
    {
        return Preconditions.checkProvidesNotNull(source.createStore(prefs));
    }
}
