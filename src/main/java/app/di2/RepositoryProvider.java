/*
 * Returns the board settings module's state as a SettingsRoute after passing it through a non-null
 * check.
 */
package app.di2;

import app.nav.SettingsRoute;
import app.di.support.Preconditions;

public final class RepositoryProvider {
    public static SettingsRoute provide(BoardSettingsScreen.SettingsModule settingsModule) {
      return Preconditions.checkNotNullFromProvides(settingsModule.provideState());
    }
}
