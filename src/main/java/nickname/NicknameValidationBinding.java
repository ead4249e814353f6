/*
 * Two static setters write the presenter and the SnackbarShower into separate fields of the
 * nickname view, so neither depends on the other and their order does not matter.
 */
package nickname;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;

/**
 * Injects the nickname screen view's members.
 */
public final class NicknameValidationBinding {
    private NicknameValidationBinding() {
    }

    public static void bindPresenter(NicknameValidationActivityView instance, NicknameValidationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void bindSnackbar(NicknameValidationActivityView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
