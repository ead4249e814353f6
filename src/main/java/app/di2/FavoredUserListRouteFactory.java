/*
 * Returns the FavoredUserListRoute built by its module, passed through checkProvidesNotNull first.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import melvitro.FavoredUserListRoute;

public final class FavoredUserListRouteFactory {
  public static FavoredUserListRoute provide(FavoredUserListScreen.FavoredUserListModule module) {
    return checkProvidesNotNull(module.build());
  }
}
