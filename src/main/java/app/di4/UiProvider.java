package app.di4;

import app.inject2.AddUserToBlacklistPresenter;
import app.post.ui.PostDetailPresenter;

/**
 * Asks the module for the blacklist UI presenter bound to the given PostDetailPresenter, and
 * checks it is not null.
 */
public final class UiProvider {
  public static AddUserToBlacklistPresenter provide(PostRouter.PostModule module,
      PostDetailPresenter presenter) {
    return app.di.support.Preconditions.checkProvidesNotNull(module.provideAddUserToBlacklistPresenter(presenter));
  }
}
