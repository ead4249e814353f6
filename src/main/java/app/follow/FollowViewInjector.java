package app.follow;

import is.mdk.app.f_profile.follow.FollowActivityView;

/**
 * Sets the follow list screen's presenter, as the screen component injects it.
 */
public final class FollowViewInjector {
    private FollowViewInjector() {
    }

    public static void injectPresenter(FollowActivityView instance, FollowPresenter presenter) {
        instance.presenter = presenter;
    }
}
