package app.post2;

import is.mdk.app.R;

/**
 * Plural strings of the post screen's comments.
 */
public final class PluralIds {
    public static final int replyCount = R.plurals.reply_count;

    private PluralIds() {
    }
}
