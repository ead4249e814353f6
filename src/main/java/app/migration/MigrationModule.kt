/*
 * Factory methods that wire the migrations together: preferences-backed launch configuration
 * storage, a manager built from that storage and the registry, and the registry itself.
 */
package app.migration

import android.content.SharedPreferences
import appmigration.AppLaunchConfigurationStorage
import appmigration.AppMigrationManager
import appmigration.AppMigrationStorage
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor

class MigrationModule {
    fun provideLaunchConfigurationStorage(sharedPreferences: SharedPreferences): AppLaunchConfigurationStorage {
        return AppLaunchConfigurationStorage(sharedPreferences)
    }

    /**
     * Needs the AppMigrationStorage that provideMigrationRegistry returns and the launch storage
     * from provideLaunchConfigurationStorage, so both must be built first.
     */
    fun provideMigrationManager(
        appLaunchConfigurationStorage: AppLaunchConfigurationStorage,
        appMigrationStorage: AppMigrationStorage
    ): AppMigrationManager {
        return AppMigrationManager(
            appMigrationStorage,
            appLaunchConfigurationStorage,
            7242
        )
    }

    fun provideMigrationRegistry(
        pushNotificationInteractor: PushNotificationInteractor,
        fcmStorage: FcmTokenStorage
    ): AppMigrationStorage =
        MigrationRegistry(
            pushNotificationInteractor,
            fcmStorage
        )
}
