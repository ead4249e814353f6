/*
 * Exposes the CreatePostRoute built by NewPostModule as a static provide call, passed through
 * checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.CreatePostRoute;
import my.DependencyProvider;

public final class CreatePostRouteFactory implements DependencyProvider<CreatePostRoute> {
  public static CreatePostRoute provide(NewPostScreen.NewPostModule module) {
    return checkProvidesNotNull(module.build());
  }
}
