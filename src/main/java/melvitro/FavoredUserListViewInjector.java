package melvitro;

import is.mdk.app.f_post.post.favored.FavoredUserListActivityView;

/**
 * Sets the faved-users screen's presenter, as the screen component injects it.
 */
public final class FavoredUserListViewInjector {
    private FavoredUserListViewInjector() {
    }

    public static void injectPresenter(FavoredUserListActivityView instance, FavoredUserListPresenter presenter) {
        instance.presenter = presenter;
    }
}
