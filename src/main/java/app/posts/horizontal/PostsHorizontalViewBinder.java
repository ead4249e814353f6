/*
 * Gives the pager screen its presenter by writing the field directly. A null presenter is stored
 * unchanged.
 */
package app.posts.horizontal;

import is.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView;

/**
 * Sets the post pager screen's presenter.
 */
public final class PostsHorizontalViewBinder {
    private PostsHorizontalViewBinder() {
    }

    public static void setPresenter(PostsHorizontalActivityView instance, PostsHorizontalPresenter presenter) {
        instance.presenter = presenter;
    }
}
