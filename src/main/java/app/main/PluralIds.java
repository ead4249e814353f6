package app.main;

import is.mdk.app.R;

/**
 * Plural string ids of the notification rows' counters.
 */
public final class PluralIds {
    public static final int commentLikeCount = R.plurals.comment_like_count;
    public static final int messageActionCount = R.plurals.message_action_count;
    public static final int shareActionCount = R.plurals.share_action_count;

    private PluralIds() {
    }
}
