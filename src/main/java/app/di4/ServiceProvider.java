package app.di4;

import app.nav.UserRocketsFragment;
import dagger.internal.Preconditions;

/**
 * Exposes the route held by the screen builder. A null route is rejected.
 */
public final class ServiceProvider {
  public static UserRocketsFragment provideService(CommentsScreenController.CommentsScreenBuilder builder) {
    return Preconditions.checkNotNullFromProvides(builder.getScreenArgs());
  }
}
