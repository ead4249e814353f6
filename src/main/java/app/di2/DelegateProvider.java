package app.di2;

import app.di.provider.DependencyProvider;
import app.di.support.Preconditions;
import app.imagepost.presenter.ImagePostPresenter;
import app.newpost.close.ClosePresenter;

/**
 * Static provision helper. The value returned by the module must not be null, or
 * checkProvidesNotNull fails.
 */
public final class DelegateProvider implements DependencyProvider {
  public static ClosePresenter provideComponent(ImagePostScreen.ImagePostModule module,
      ImagePostPresenter imagePostPresenter) {
    return Preconditions.checkProvidesNotNull(module.providePresenter(imagePostPresenter));
  }
}
