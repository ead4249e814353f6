package appmigration

/**
 * The migrations of the app.
 */
interface AppMigrationStorage {
    val migrations: Array<AppMigration>
}
