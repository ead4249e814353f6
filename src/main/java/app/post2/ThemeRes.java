package app.post2;

import is.mdk.app.R;

/**
 * Themes of the post screen's dialogs.
 */
public final class ThemeRes {
    public static final int commentPinDialog = R.style.CommentPinDialog;

    private ThemeRes() {
    }
}
