/*
 * Assigns a ProfilePresenter2 directly into the presenter field of a LogoutConfirmDialogFragment.
 */
package app.logout;

import app.profile3.ProfilePresenter2;

public final class ViewModelBinder {
  public static void setViewModel(LogoutConfirmDialogFragment logoutConfirmDialogFragment,
      ProfilePresenter2 viewModel) {
    logoutConfirmDialogFragment.presenter = viewModel;
  }
}
