/*
 * Sets the auth dialog view's presenter and message shower by writing its fields; the dialog
 * relies on both being set before use.
 */
package app.auth;

import app.snackbar.SnackbarShower;

/**
 * Injects the auth dialog's members.
 */
public final class AuthDialogMembersInjector {
    private AuthDialogMembersInjector() {
    }

    public static void injectPresenter(AuthDialogView instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(AuthDialogView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
