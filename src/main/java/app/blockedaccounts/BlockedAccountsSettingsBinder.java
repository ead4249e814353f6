/*
 * Injects a snackbar shower and a presenter into the view by writing its fields directly;
 * arguments are stored as given, null included.
 */
package app.blockedaccounts;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView;

public final class BlockedAccountsSettingsBinder {

    public static void bindMessageController(BlockedAccountsSettingsActivityView v, SnackbarShower shower) {
        v.messageController = shower;
    }
    public static void bindPresenter(BlockedAccountsSettingsActivityView v, BlockedAccountsSettingsPresenter p) {
        v.presenter = p;
    }
}
