package appmigration

import io.reactivex.Completable

/**
 * Runs the migrations once after the app was updated to [currentVersion]; the first start of a
 * fresh install has nothing to migrate.
 */
class AppMigrationManager(
    private val appMigrationStorage: AppMigrationStorage,
    private val appLaunchConfigurationStorage: AppLaunchConfigurationStorage,
    private val currentVersion: Int
) {

    fun tryMigrateApp(): Completable = Completable.fromAction {
        val lastVersion = appLaunchConfigurationStorage.lastLaunchVersion
        if (lastVersion != AppLaunchConfigurationStorage.NO_VERSION && lastVersion < currentVersion) {
            appMigrationStorage.migrations.forEach { it.onUpdate(lastVersion, currentVersion) }
        }
        if (lastVersion != currentVersion) {
            appLaunchConfigurationStorage.lastLaunchVersion = currentVersion
        }
    }
}
