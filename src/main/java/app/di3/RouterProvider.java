/*
 * Wraps SettingsModule.provideRouter for the given dialog presenter, throwing NullPointerException
 * via checkNotNullFromProvides if it returns null.
 */
package app.di3;

import app.hide.dialog.HideDialogPresenter;
import app.injection.activity.MuteUserPresenter;

public final class RouterProvider {
  public static MuteUserPresenter provideRouter(SettingsScreen.SettingsModule instance,
      HideDialogPresenter dialogPresenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouter(dialogPresenter));
  }
}
