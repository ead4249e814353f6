/*
 * Supplies a PushHandler by passing the active activity holder, the event dispatcher and the
 * notification data relay to PushModule.createPushHandler. The result is then routed through
 * Preconditions.checkProvidesNotNull. All three collaborators come from the caller; none are
 * created here.
 */
package app.injection.notification;

import activity.ActiveActivityHolder;
import app.di.support.Preconditions;
import app.events.EventDispatcher;
import app.push.PushHandler;
import my.DependencyProvider;
import notification2.NotificationDataRelay;

public final class RepositoryProviderFactory
        implements DependencyProvider {
    public static PushHandler provideRepository(
            PushModule pushModule,
            ActiveActivityHolder activeActivityHolder,
            EventDispatcher eventDispatcher,
            NotificationDataRelay notificationDataRelay) {
        return Preconditions.checkProvidesNotNull(
                pushModule.createPushHandler(activeActivityHolder, eventDispatcher, notificationDataRelay));
    }
}
