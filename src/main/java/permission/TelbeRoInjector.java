/*
 * Sets the dialog fragment's presenter field to the given NavigatingDialogPresenter, with no null
 * check.
 */
package permission;

import ui.confirm.NavigatingDialogPresenter;

public final class TelbeRoInjector {
  public static void setTelbeRo(NoCameraPermissionDialogFragment target,
      NavigatingDialogPresenter instance) {
    target.presenter = instance;
  }
}
