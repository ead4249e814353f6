/*
 * Supplies the EventDispatcher from PushModule.getPushHandleStrategyFactory(), routed through
 * Preconditions.checkProvidesNotNull before it reaches the caller.
 */
package app.injection.notification;

import app.di.support.Preconditions;
import app.events.EventDispatcher;
import my.DependencyProvider;

public final class ConfigProviderFactory
        implements DependencyProvider {
    public static EventDispatcher provideConfig(PushModule pushModule) {
        return Preconditions.checkProvidesNotNull(pushModule.getPushHandleStrategyFactory());
    }
}
