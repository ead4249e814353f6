package app.di4;

import app.di.support.Preconditions;
import app.post.ui.PostDetailPresenter;
import pinning.PinPresenter;

/**
 * Hands the post screen's one presenter to its dialogs as their PinPresenter.
 */
public final class PinPresenterProvider {
  public static PinPresenter provide(PostRouter.PostModule module, PostDetailPresenter presenter) {
    return Preconditions.checkProvidesNotNull(module.providePinPresenter(presenter));
  }
}
