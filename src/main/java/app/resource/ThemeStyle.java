package app.resource;

import is.mdk.app.R;

/**
 * Styles of the post screens.
 */
public final class ThemeStyle {
    public static final int bottomSheet = R.style.BottomSheetDialogTheme;
}
