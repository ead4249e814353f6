/*
 * Supplies the NotificationDataRelay from PushModule.createPushInteractor(), passed through
 * Preconditions.checkProvidesNotNull before it is returned.
 */
package app.injection.notification;

import app.di.support.Preconditions;
import my.DependencyProvider;
import notification2.NotificationDataRelay;

public final class ClientProviderFactory
        implements DependencyProvider {
    public static NotificationDataRelay provideClient(PushModule pushModule) {
        return Preconditions.checkProvidesNotNull(pushModule.createPushInteractor());
    }
}
