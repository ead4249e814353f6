package app.di4;

import app.di.support.Preconditions;
import app.post.ui.PostDetailPresenter;
import app.deletepost.DeletePostPresenter;

/**
 * Hands the post screen's one presenter to its dialogs as their DeletePostPresenter.
 */
public final class DeletePostPresenterProvider {
  public static DeletePostPresenter provide(PostRouter.PostModule module, PostDetailPresenter presenter) {
    return Preconditions.checkProvidesNotNull(module.provideDeletePostPresenter(presenter));
  }
}
