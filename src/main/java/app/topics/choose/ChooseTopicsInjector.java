/*
 * Sets the fragment's two injected fields from outside by assigning them directly; the private
 * constructor leaves only the static methods.
 */
package app.topics.choose;

import app.snackbar.SnackbarShower;

/**
 * Injects the board choice screen's members.
 */
public final class ChooseTopicsInjector {
    private ChooseTopicsInjector() {
    }

    public static void injectPresenter(ChooseTopicsFragment instance, ChooseTopicsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(ChooseTopicsFragment instance, SnackbarShower snackbarShower) {
        instance.messageController = snackbarShower;
    }
}
