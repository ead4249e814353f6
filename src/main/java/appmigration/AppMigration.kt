package appmigration

/**
 * One step of the app's data migration, run on the first start of the app version [version] or
 * of a later one.
 */
abstract class AppMigration(val version: Int) {

    abstract fun migrate()

    /** Called on every update from [oldVersion] to [newVersion]; migrates when the update passes [version]. */
    open fun onUpdate(oldVersion: Int, newVersion: Int) {
        if (version in (oldVersion + 1)..newVersion) {
            migrate()
        }
    }
}
