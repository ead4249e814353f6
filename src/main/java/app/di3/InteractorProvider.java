/*
 * Wraps SettingsModule.providePresenter for the given dialog presenter; checkNotNullFromProvides
 * throws NullPointerException if the module returns null.
 */
package app.di3;

import app.hide.dialog.HideDialogPresenter;
import app.mute.MuteUserPresenter;

public final class InteractorProvider {
  public static MuteUserPresenter provideInteractor(SettingsScreen.SettingsModule instance,
      HideDialogPresenter dialogPresenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(dialogPresenter));
  }
}
