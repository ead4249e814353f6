/*
 * Builds the NotificationServiceStarter by handing a DelayedRunner (such as the UI handler
 * HandlerProvider produces) and the application Context to
 * NotificationServiceFactory.createServiceStarter, returning the result through
 * Preconditions.checkProvidesNotNull.
 */
package notificationservice;

import android.content.Context;

import app.core2.DelayedRunner;
import app.di.support.Preconditions;
import app.notification.service.NotificationServiceFactory;
import app.notification.service.NotificationServiceStarter;
import my.DependencyProvider;

public final class NotificationServiceStarterProvider implements DependencyProvider {
    public static NotificationServiceStarter provide(NotificationServiceFactory instance, DelayedRunner uiHandler,
            Context appContext) {
        return Preconditions.checkProvidesNotNull(instance.createServiceStarter(uiHandler, appContext));
    }
}
