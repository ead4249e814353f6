package app.velbetro;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView;
import velbetro.VelbeTroSettingsPresenter;

/**
 * Sets the muted boards screen's presenter and message shower, as the screen component injects
 * them.
 */
public final class VelbeTroSettingsInjector {
    private VelbeTroSettingsInjector() {
    }

    public static void injectPresenter(VelbeTroSettingsActivityView instance, VelbeTroSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(VelbeTroSettingsActivityView instance, SnackbarShower shower) {
        instance.messageController = shower;
    }
}
