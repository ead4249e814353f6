/*
 * Builds the event provider for the board settings screen by asking the settings module to create
 * an event hub from the given dependency, then null-checks the result.
 */
package app.di2;

import app.eventprovider.EventProvider;
import app.hubdependency.EventHubDependency;
import app.di.support.Preconditions;
import events.Event;

public final class ClientProvider {
    public static EventProvider<Event> provide(BoardSettingsScreen.SettingsModule settingsModule,
            EventHubDependency dependency) {
      return Preconditions.checkNotNullFromProvides(settingsModule.createEventHub(dependency));
    }
}
