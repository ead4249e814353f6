/*
 * Puts collaborators straight into fields of the sign-in view from outside, with one static method
 * per field. Those fields must be visible to this class. Nothing here checks the arguments or the
 * order of calls, so a null argument is stored as it is.
 */
package app.signin;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_auth.sign_in.SignInActivityView;

/**
 * Injects the sign-in view's members.
 */
public final class SignInBinding {
    private SignInBinding() {
    }

    public static void bindPresenter(SignInActivityView instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void bindSnackbar(SignInActivityView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
