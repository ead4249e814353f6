/*
 * Migration built with -1 whose onUpdate logs and then calls migrate, which does nothing.
 */
package app.migration

import appmigration.AppMigration
import logging.Logger

// Выполняется при каждом обновлении приложения
internal class UpdateMigration : AppMigration(-1) {
    /**
     * Ignores oldVersion and newVersion.
     */
    override fun onUpdate(oldVersion: Int, newVersion: Int) {
        Logger.log("Executing app migration for each update")
        migrate()
    }

    override fun migrate() {}
}
