package comment.ui;

import app.post.ui.PostDetailPresenter;

/**
 * Sets the presenter of the warning shown while typing a comment: the post screen's own.
 */
public final class WarnCommentTypedInjector {
    private WarnCommentTypedInjector() {
    }

    public static void inject(WarnCommentTypedDialogFragment instance, PostDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
