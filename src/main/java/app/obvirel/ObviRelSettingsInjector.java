package app.obvirel;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView;

/**
 * Sets the muted accounts screen's presenter and message shower, as the screen component injects
 * them.
 */
public final class ObviRelSettingsInjector {
    private ObviRelSettingsInjector() {
    }

    public static void injectPresenter(ObviRelSettingsActivityView instance, ObviRelSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(ObviRelSettingsActivityView instance, SnackbarShower shower) {
        instance.messageController = shower;
    }
}
