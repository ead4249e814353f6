/*
 * Provides the no-backup SharedPreferences by calling the factory with the context and passing its
 * result through Preconditions.checkProvidesNotNull before returning it.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.support.Preconditions;
import my.DependencyProvider;

@SuppressWarnings("unused")
public final class NoBackupPreferencesModule implements DependencyProvider
{
    public static SharedPreferences provideNoBackupPreferences
            (NoBackupPreferencesFactory source, Context context)
    {
        return Preconditions.checkProvidesNotNull(source.createNoBackupPreferences(context));
    }
}
