/*
 * Exposes a BoardSettingsScreen.Module's model as a BoardSettingsRoute through the static provide
 * method; calling get() on an instance always throws UnsupportedOperationException instead.
 */
package app.di2;

import app.di.support.Preconditions;
import app.nav.BoardSettingsRoute;
import my.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceProvider2 implements DependencyProvider<BoardSettingsRoute> {
  @Override
  public BoardSettingsRoute get() {
    // Only the static provide method is used.
    throw new UnsupportedOperationException();
  }

  public static BoardSettingsRoute provide(BoardSettingsScreen.Module instance) {
    return Preconditions.checkProvidesNotNull(instance.getModel());
  }
}
