/*
 * Migration built with 127 that, when run, resends the FCM token read from storage at that moment
 * through the push interactor.
 */
package app.migration

import appmigration.AppMigration
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor

internal class FcmTokenMigration(
    private val pushNotificationInteractor: PushNotificationInteractor,
    private val fcmStorage: FcmTokenStorage
) : AppMigration(127) {
    override fun migrate() {
        pushNotificationInteractor.sendToken(fcmStorage.getToken())
    }

    private companion object
}
