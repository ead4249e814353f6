package app.post2;

import is.mdk.app.f_post.PostActivityView;

/**
 * Sets the post host screen's presenter.
 */
public final class PostViewBinder {
    private PostViewBinder() {
    }

    public static void setPresenter(PostActivityView instance, PostPresenter presenter) {
        instance.presenter = presenter;
    }
}
