/*
 * Passes through the migration manager's tryMigrateApp Completable without adding any work of its
 * own.
 */
package app.migration2

import appmigration.AppMigrationManager
import io.reactivex.Completable

class AppMigrationRunner(private val appMigrationManager: AppMigrationManager) {

    fun migrateApp(): Completable {
        return appMigrationManager.tryMigrateApp()
    }

}
