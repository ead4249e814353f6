package main;

import is.mdk.app.R;

/**
 * Styles of the main module.
 */
public final class ThemeIds {
    public static final int dialog = R.style.BottomSheetDialogTheme;
}
