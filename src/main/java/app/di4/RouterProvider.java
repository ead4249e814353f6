/*
 * Returns the FeedArgs held by the feed module, after checkProvidesNotNull.
 */
package app.di4;

import app.di.support.Preconditions;
import app.feed.FeedArgs;

public final class RouterProvider {
  public static FeedArgs provideRouter(FeedRouter.FeedModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
