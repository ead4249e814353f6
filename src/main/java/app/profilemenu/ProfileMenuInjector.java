/*
 * Writes the profile presenter into the menu dialog view's presenter field, and the private
 * constructor blocks instances.
 */
package app.profilemenu;

import app.profile3.ProfilePresenter2;

/**
 * Injects the profile menu dialog's presenter.
 */
public final class ProfileMenuInjector {
    private ProfileMenuInjector() {
    }

    public static void inject(ProfileMenuDialogView view, ProfilePresenter2 presenter) {
        view.presenter = presenter;
    }
}
