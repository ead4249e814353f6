package app.post2;

import is.mdk.app.R;

/**
 * Colours of the post screen's comments.
 */
public final class ColorRes {
    public static final int auto_moderator_name = R.color.auto_moderator_name;
    public static final int likedRateText = R.color.rocket_count_voted;

    private ColorRes() {
    }
}
