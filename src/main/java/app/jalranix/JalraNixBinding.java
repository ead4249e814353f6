package app.jalranix;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_auth.country.list.JalraNixSettingsActivityView;

/**
 * Sets the country list screen's injected fields: its presenter and the shower of its messages.
 */
public final class JalraNixBinding {
    private JalraNixBinding() {
    }

    public static void bindPresenter(JalraNixSettingsActivityView view, JalraNixSettingsPresenter presenter) {
        view.presenter = presenter;
    }

    public static void bindSnackbar(JalraNixSettingsActivityView view, SnackbarShower messageController) {
        view.messageController = messageController;
    }
}
