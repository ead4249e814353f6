package app.di4;

import app.di.support.Preconditions;
import app.di.support.Provider;
import app.nav.UserRocketsFragment;

/**
 * Exposes the fragment produced by the screen builder. A null from build() is rejected.
 */
public final class ServiceProvider implements Provider<UserRocketsFragment> {
  public static UserRocketsFragment provideService(UserRocketsScreenHost.ScreenBuilder builder) {
    return Preconditions.checkProvidesNotNull(builder.build());
  }
}
