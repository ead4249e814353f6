package format;

import is.mdk.app.R;

/** Text appearances of the shared widgets. */
public final class TextAppearanceRes {
    /** A button's text, where the layout names no appearance. */
    public static final int DEFAULT = R.style.TextAppearance_AppCompat_Button;
}
