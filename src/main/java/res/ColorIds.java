package res;

import is.mdk.app.R;

/**
 * Colors of the board chooser's toolbar and query field.
 */
public final class ColorIds {
    public static final int toolbarBackground = R.color.toolbar_background;
    public static final int toolbarIconTint = R.color.toolbar_icon_tint;
    public static final int tagIconTint = R.color.accent;

    private ColorIds() {
    }
}
