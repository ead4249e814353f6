/*
 * Supplies a FeedTabRoute by returning the board screen module's model after a non-null check.
 */
package app.di2;

import app.nav.FeedTabRoute;
import app.di.support.Preconditions;

public final class CacheProvider {
    public static FeedTabRoute provide(BoardScreen.Module screenModule) {
      return Preconditions.checkProvidesNotNull(screenModule.getModel());
    }
}
