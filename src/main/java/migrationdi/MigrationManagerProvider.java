/*
 * Builds the AppMigrationManager by handing both storages to
 * MigrationModule.provideMigrationManager and returning what Preconditions.checkProvidesNotNull
 * gives back.
 */
package migrationdi;

import app.di.support.Preconditions;
import app.migration.MigrationModule;
import appmigration.AppLaunchConfigurationStorage;
import appmigration.AppMigrationManager;
import appmigration.AppMigrationStorage;
import my.DependencyProvider;

/**
 * get() keeps the interface default, which throws, so the static provide is the only way to get
 * the value.
 */
public final class MigrationManagerProvider implements DependencyProvider {
    public static AppMigrationManager provide(MigrationModule instance,
            AppLaunchConfigurationStorage appLaunchConfigurationStorage, AppMigrationStorage appMigrationStorage) {
        return Preconditions.checkProvidesNotNull(
                instance.provideMigrationManager(appLaunchConfigurationStorage, appMigrationStorage));
    }
}
