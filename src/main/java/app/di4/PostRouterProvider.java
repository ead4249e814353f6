package app.di4;

import app.di.support.Preconditions;
import app.post.ui.PostArgs;

/**
 * The post screen's arguments (its route) as the screen module holds them.
 */
public final class PostRouterProvider {
  public static PostArgs provide(PostRouter.PostModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
