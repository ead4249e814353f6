package comment.ui;

import app.post.ui.PostDetailPresenter;

/**
 * Sets the presenter of the warning shown while editing a comment: the post screen's own.
 */
public final class WarnCommentEditInjector {
    private WarnCommentEditInjector() {
    }

    public static void inject(WarnCommentEditDialogFragment instance, PostDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
