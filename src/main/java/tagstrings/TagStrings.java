package tagstrings;

import is.mdk.app.R;

/**
 * Button texts of the tag chooser dialog.
 */
public final class TagStrings {
    public static final int applyTag = R.string.apply_tag;
    public static final int clearTag = R.string.clear_tag;
}
