package app.useractivity;

import is.mdk.app.f_useractivity.presentation.UserActivityView;

/**
 * Sets the user activity screen's presenter, as the screen component injects it.
 */
public final class UserActivityInjector {
    private UserActivityInjector() {
    }

    public static void injectPresenter(UserActivityView instance, UserActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
