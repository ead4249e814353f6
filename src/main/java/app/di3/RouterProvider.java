package app.di3;

import app.hide.dialog.HideDialogPresenter;
import app.injection.activity.MuteUserPresenter;

/**
 * Static provider method; this class has no state of its own.
 */
public final class RouterProvider implements my.a_2 {
  public static MuteUserPresenter provideRouter(SettingsScreen.SettingsModule instance,
      HideDialogPresenter dialogPresenter) {
    // The presenter comes from the module's providePresenter, given the same dialogPresenter.
    return lf.b_2.d(instance.providePresenter(dialogPresenter));
  }
}
