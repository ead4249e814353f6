/*
 * Asks the board settings module to create its screen binder from the event hub, event provider,
 * middleware, state and reducer passed in. The result is null-checked and returned typed only as
 * Object.
 */
package app.di2;

import app.board.settings.BoardSettingsReducer;
import app.board.settings.BoardSettingsState;
import app.board.settings.SettingsMiddleware;
import app.eventhub.EventHub;
import app.eventprovider.EventProvider;
import app.di.support.Preconditions;
import events.Event;

public final class ProviderModule {
    public static Object provide(BoardSettingsScreen.SettingsModule settingsModule,
            EventHub repositoryEventHub, EventProvider<Event> clientProvider,
            SettingsMiddleware middleware, BoardSettingsState state, BoardSettingsReducer reducer) {
      return Preconditions.checkNotNullFromProvides(settingsModule.createScreenBinder(repositoryEventHub, clientProvider, middleware, state, reducer));
    }
}
