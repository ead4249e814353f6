/*
 * Produces a ClosePresenter by handing the caller's NewPostPresenter to
 * NewPostModule.bindPresenter and returning the result through checkProvidesNotNull; the caller
 * supplies both arguments.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.newpost.NewPostPresenter;
import app.newpost.close.ClosePresenter;

public final class EditorDependencyProvider {
  public static ClosePresenter provide(NewPostScreen.NewPostModule module,
      NewPostPresenter presenter) {
    return checkProvidesNotNull(module.bindPresenter(presenter));
  }
}
