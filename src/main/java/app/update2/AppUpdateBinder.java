/*
 * Assigns an AppUpdatePresenter directly into the presenter field of an AppUpdateActivityView.
 */
package app.update2;

import is.mdk.app.f_splash.update.AppUpdateActivityView;

public final class AppUpdateBinder {
  public static void bindPresenter(AppUpdateActivityView splash,
      AppUpdatePresenter presenter) {
    splash.presenter = presenter;
  }
}
