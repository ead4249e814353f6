package app.di4;

import app.inject2.AddUserToBlacklistPresenter;
import app.post.ui.PostDetailPresenter;

/**
 * Asks the module for the blacklist UI presenter bound to the given PostDetailPresenter, and
 * passes the result through lf.b_2.d.
 */
public final class UiProvider implements my.a_2<AddUserToBlacklistPresenter> {
  public static AddUserToBlacklistPresenter provide(PostDetailScreenHost.PostDetailScreenModule module,
      PostDetailPresenter presenter) {
    return lf.b_2.d(module.providePresenterUi(presenter));
  }
}
