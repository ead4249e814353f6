/*
 * Static helper that sets a CommentImageView's presenter field from outside, given the instance
 * and its presenter.
 */
package is.mdk.app.f_post.post.comment_image;

/**
 * Injects the comment image widget's members.
 */
public final class CommentImageViewInjector {
    private CommentImageViewInjector() {
    }

    public static void injectPresenter(CommentImageView instance, CommentImagePresenter presenter) {
        instance.presenter = presenter;
    }
}
