/*
 * Returns the TagChooserPresenter that the feed module builds from the given FeedPresenter, after
 * checkProvidesNotNull.
 */
package app.di4;

import app.di.support.Preconditions;
import app.feed.FeedPresenter;
import ui.tagchooser.TagChooserPresenter;

public final class InteractorProvider {
  public static TagChooserPresenter provideInteractor(FeedRouter.FeedModule module, FeedPresenter presenter) {
    return Preconditions.checkProvidesNotNull(module.provideTagChooserPresenter(presenter));
  }
}
