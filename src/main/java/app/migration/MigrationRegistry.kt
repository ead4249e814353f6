/*
 * Gives AppMigrationManager the app's migrations, UpdateMigration first and then
 * FcmTokenMigration.
 */
package app.migration

import appmigration.AppMigration
import appmigration.AppMigrationStorage
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor

internal class MigrationRegistry(
    pushNotificationInteractor: PushNotificationInteractor,
    fcmStorage: FcmTokenStorage
) : AppMigrationStorage {
    /**
     * The array is built once, when the registry is constructed.
     */
    override val migrations: Array<AppMigration> =
        arrayOf(
            UpdateMigration(),
            FcmTokenMigration(pushNotificationInteractor, fcmStorage)
        )

    companion object
}
