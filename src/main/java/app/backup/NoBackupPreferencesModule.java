package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.support.ProvisionChecks;
import providers.DependencyProvider;

/**
 * Provides the no-backup preferences and rejects a null result when it is provided.
 */
@SuppressWarnings("unused")
public final class NoBackupPreferencesModule implements DependencyProvider
{
    public static SharedPreferences provideNoBackupPreferences
            (NoBackupPreferencesFactory source, Context context)
    {
        return ProvisionChecks.checkProvidesNotNull(source.createNoBackupPreferences(context));
    }
}
