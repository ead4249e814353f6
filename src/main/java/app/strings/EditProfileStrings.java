/*
 * String ids for the notification settings, one for each of the six push types, copied from
 * R.string; a private constructor keeps the class from being created.
 */
package app.strings;

import is.mdk.app.R;

/**
 * String resources of the notification settings' rows, one per push type.
 */
public final class EditProfileStrings {
    public static final int pushPostLiked = R.string.push_post_liked;
    public static final int pushCommentLiked = R.string.push_comment_liked;
    public static final int pushPostCommented = R.string.push_post_commented;
    public static final int pushMention = R.string.push_mention;
    public static final int pushUserFollowed = R.string.push_user_followed;
    public static final int pushRocketReceived = R.string.push_rocket_received;

    private EditProfileStrings() {
    }
}
