package boards;

import app.boards.FollowedTagsPresenter;
import is.mdk.app.f_profile.follow.tags.FollowedTagsActivityView;

/**
 * Hands the user's boards screen the presenter its component builds.
 */
public final class FollowedTagsViewInjector {
    private FollowedTagsViewInjector() {
    }

    public static void injectPresenter(FollowedTagsActivityView instance, FollowedTagsPresenter presenter) {
        instance.presenter = presenter;
    }
}
