package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.di.inject.Provider;
import app.hub.EventHub;
import app.hubdependency.EventHubDependency;
import notifications.event.NotificationSettingsEvent;

/**
 * Static provision helper for the notification settings event hub.
 */
public final class NotificationEventHubProvider implements Provider {

    public static EventHub<NotificationSettingsEvent> provide(NotificationSettingsScreen.NotificationSettingsModule instance, EventHubDependency stateEmitter) {
        // Throws if the module's createEventHub returns null.
        return checkProvidesNotNull(instance.createEventHub(stateEmitter));
    }
}
