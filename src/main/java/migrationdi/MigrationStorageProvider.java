/*
 * Gets the AppLaunchConfigurationStorage that MigrationModule builds from SharedPreferences;
 * MigrationManagerProvider.provide takes this storage as its second argument.
 */
package migrationdi;

import android.content.SharedPreferences;

import app.di.support.Preconditions;
import app.migration.MigrationModule;
import appmigration.AppLaunchConfigurationStorage;
import my.DependencyProvider;

public final class MigrationStorageProvider implements DependencyProvider {
    public static AppLaunchConfigurationStorage provide(MigrationModule instance, SharedPreferences sharedPreferences) {
        return Preconditions.checkProvidesNotNull(instance.provideLaunchConfigurationStorage(sharedPreferences));
    }
}
