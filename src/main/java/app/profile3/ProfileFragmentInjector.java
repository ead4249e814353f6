/*
 * Three static setters, each writing one dependency into a ProfileFragment field without checks.
 * The presenter, message controller and mapper fields stay unset until their setters are called.
 */
package app.profile3;

import app.snackbar.SnackbarShower;

/**
 * Injects the profile fragment's members.
 */
public final class ProfileFragmentInjector {
    private ProfileFragmentInjector() {
    }

    public static void injectPresenter(ProfileFragment instance, ProfilePresenter2 presenter) {
        instance.presenter = presenter;
    }

    public static void injectDependency(ProfileFragment instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }

    /**
     * The CountFormatter argument is stored in the mapper field.
     */
    public static void injectState(ProfileFragment instance, CountFormatter mapper) {
        instance.mapper = mapper;
    }
}
