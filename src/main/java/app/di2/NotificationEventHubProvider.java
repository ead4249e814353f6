/*
 * Static helper that asks a notification settings module to build an event hub from the given
 * EventHubDependency, passing the result through checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import eventhub.EventHub;
import eventhub.dependency.EventHubDependency;
import ui.state.SettingsEvent;

public final class NotificationEventHubProvider {

    public static EventHub<SettingsEvent> provide(NotificationSettingsScreen.NotificationSettingsModule instance, EventHubDependency stateEmitter) {
        return checkProvidesNotNull(instance.createEventHub(stateEmitter));
    }
}
