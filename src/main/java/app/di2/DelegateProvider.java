/*
 * Supplies the ClosePresenter by passing the ImagePostPresenter to the module's providePresenter,
 * and throws a NullPointerException if that returns null.
 */
package app.di2;


import dagger.internal.Preconditions;
import app.imagepost.presenter.ImagePostPresenter;
import app.newpost.close.ClosePresenter;

public final class DelegateProvider {
  public static ClosePresenter provideComponent(ImagePostScreen.ImagePostModule module,
      ImagePostPresenter imagePostPresenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(imagePostPresenter));
  }
}
