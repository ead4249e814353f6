/*
 * Static helper that has a notification settings module build its screen binder from a binder
 * dependency, an event hub, middleware, an initial state and a reducer, then passes the result
 * through checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import binder.ScreenStateBinderDependency;
import eventhub.EventHub;
import notification.settings.NotificationSettingsMiddleware;
import notification.settings.NotificationSettingsReducer;
import notification.settings.NotificationSettingsState;
import ui.state.SettingsEvent;

public final class ObjectProvider {

    /**
     * The binder comes back typed as Object, so callers must cast it to use it.
     */
    public static Object provideObject(NotificationSettingsScreen.NotificationSettingsModule instance, ScreenStateBinderDependency state, EventHub<SettingsEvent> eventHub, NotificationSettingsMiddleware middleware,  NotificationSettingsState mainState, NotificationSettingsReducer mainReducer) {
        return checkProvidesNotNull(instance.createScreenBinder(state, eventHub, middleware, mainState, mainReducer));
    }
}
