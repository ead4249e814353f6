package app.di4;

import app.di.support.Preconditions;
import app.post.ui.PostDetailPresenter;
import app.moderation.ModerationDeleteContentPresenter;

/**
 * Hands the post screen's one presenter to its dialogs as their ModerationDeleteContentPresenter.
 */
public final class ModerationDeleteContentPresenterProvider {
  public static ModerationDeleteContentPresenter provide(PostRouter.PostModule module, PostDetailPresenter presenter) {
    return Preconditions.checkProvidesNotNull(module.provideModerationDeleteContentPresenter(presenter));
  }
}
