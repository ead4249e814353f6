package app.profile3;

import is.mdk.app.f_profile.profile.ProfileActivityView;

/**
 * Sets the profile host's presenter, as the screen component injects it.
 */
public final class ProfileActivityInjector {
    private ProfileActivityInjector() {
    }

    public static void setPresenter(ProfileActivityView instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
