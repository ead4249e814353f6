package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.binder.ScreenBinderDependency;
import app.di.inject.Provider;
import app.hub.EventHub;
import notification.settings.NotificationSettingsMiddleware;
import notification.settings.NotificationSettingsReducer;
import notification.settings.NotificationSettingsState;
import notifications.event.NotificationSettingsEvent;

/**
 * Static provision helper for the notification settings screen binder.
 */
public final class ObjectProvider implements Provider {

    /**
     * Forwards every argument unchanged to the module.
     */
    public static Object provideObject(NotificationSettingsScreen.NotificationSettingsModule instance, ScreenBinderDependency state, EventHub<NotificationSettingsEvent> eventHub, NotificationSettingsMiddleware middleware,  NotificationSettingsState mainState, NotificationSettingsReducer mainReducer) {
        // A null binder from the module fails here instead of at its first use.
        return checkProvidesNotNull(instance.createScreenBinder(state, eventHub, middleware, mainState, mainReducer));
    }
}
