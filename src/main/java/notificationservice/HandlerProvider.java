/*
 * Supplies the UI DelayedRunner by asking NotificationServiceFactory to create a UI handler, then
 * passing it through Preconditions.checkProvidesNotNull.
 */
package notificationservice;

import app.core2.DelayedRunner;
import app.di.support.Preconditions;
import app.notification.service.NotificationServiceFactory;
import my.DependencyProvider;

public final class HandlerProvider implements DependencyProvider {
    public static DelayedRunner provide(NotificationServiceFactory instance) {
        return Preconditions.checkProvidesNotNull(instance.createUiHandler());
    }
}
