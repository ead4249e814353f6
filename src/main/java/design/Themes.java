package design;

import is.mdk.app.R;

/**
 * Theme resources of the dialogs.
 */
public final class Themes {
    public static final int DialogTheme = R.style.dialog_theme;

    private Themes() {
    }
}
