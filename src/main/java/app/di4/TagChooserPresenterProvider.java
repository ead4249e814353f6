/*
 * Builds the tag chooser presenter by asking the post module for one bound to the given post
 * detail presenter, checked by checkProvidesNotNull.
 */
package app.di4;

import app.di.support.Preconditions;
import ui.tagchooser.TagChooserPresenter;
import app.post.ui.PostDetailPresenter;

public final class TagChooserPresenterProvider {

  public static TagChooserPresenter provide(PostRouter.PostModule module,
      PostDetailPresenter presenter) {
    return Preconditions.checkProvidesNotNull(
        module.provideTagChooserPresenter(presenter));
  }
}
