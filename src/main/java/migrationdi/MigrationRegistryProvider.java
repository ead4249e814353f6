/*
 * Gets the AppMigrationStorage from MigrationModule.provideMigrationRegistry, built from the push
 * interactor and FCM token storage, and returns it through Preconditions.checkProvidesNotNull.
 */
package migrationdi;

import app.di.support.Preconditions;
import app.migration.MigrationModule;
import app.push.FcmTokenStorage;
import app.push.PushNotificationInteractor;
import appmigration.AppMigrationStorage;
import my.DependencyProvider;

/**
 * The inherited get() throws; only provide yields the storage.
 */
public final class MigrationRegistryProvider implements DependencyProvider {
    public static AppMigrationStorage provide(MigrationModule instance,
            PushNotificationInteractor pushNotificationInteractor, FcmTokenStorage fcmStorage) {
        return Preconditions.checkProvidesNotNull(instance.provideMigrationRegistry(pushNotificationInteractor, fcmStorage));
    }
}
