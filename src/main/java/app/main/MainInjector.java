/*
 * Two static setters write the main view's presenter and snackbar shower into its fields; they
 * touch different fields, so callers may run them in either order.
 */
package app.main;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_main.MainActivityView;

/**
 * Injects the main view's members.
 */
public final class MainInjector {
    private MainInjector() {
    }

    public static void injectPresenter(MainActivityView instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(MainActivityView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
