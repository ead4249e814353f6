package app.post2;

import is.mdk.app.R;

/**
 * Icons of the post screen's placeholders.
 */
public final class ResIcons {
    public static final int emptyIcon = R.drawable.empty_icon;
    public static final int errorIcon = R.drawable.error_icon;

    private ResIcons() {
    }
}
