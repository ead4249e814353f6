/*
 * Assigns injected collaborators directly into public fields of EditProfileActivityView.
 */
package app.di.profile;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.edit_profile.EditProfileActivityView;

public final class EditProfileBinder {

    public static void bindProfilePresenter(
            EditProfileActivityView activity,
            SnackbarShower controller) {
        // Despite the method name, this sets messageController to the SnackbarShower, not a
        // presenter.
        activity.messageController = controller;

    }

    public static void bindProfileRouter(
            EditProfileActivityView activity,
            EditProfilePresenter presenter) {
        // The presenter field is set by the method named for the router.
        activity.presenter = presenter;
    }
}
