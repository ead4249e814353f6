package app.di4;

import app.di.support.Preconditions;
import app.di.support.Provider;
import app.feed.FeedArgs;

/**
 * Binding that exposes the feed module's args. A null from getArgs() is rejected by
 * checkProvidesNotNull.
 */
public final class RouterProvider implements Provider<FeedArgs> {
  public static FeedArgs provideRouter(FeedScreenHost.Module module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
