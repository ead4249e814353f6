package res;

import is.mdk.app.R;

/**
 * Section titles of the community screen.
 */
public final class TextRes {
    public static final int RULES = R.string.rules;
    public static final int MODERATORS = R.string.moderators;
}
