package app.migration2

import app.migration.AppMigrationManager
import app.result.MigrationResult

class AppMigrationRunner(private val appMigrationManager: AppMigrationManager) {

    /**
     * Passes the manager's result through without change.
     */
    fun migrateApp(): MigrationResult {
        return appMigrationManager.tryMigrateApp()
    }

}
