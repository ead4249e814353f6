/*
 * Returns the FollowedTagsRoute that a FollowedTagsModule's provideDependency produces, passed
 * through checkProvidesNotNull before it is handed back.
 */
package app.di2;

import app.boards.FollowedTagsRoute;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ActivityDependencyProvider implements DependencyProvider {
  public static FollowedTagsRoute provide(FollowedTagsScreen.FollowedTagsModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideDependency());
  }
}
