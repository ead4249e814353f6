package app.main;

import is.mdk.app.R;

/**
 * Font resource ids used by the main screens.
 */
public final class FontIds {
    public static final int MAIN = R.font.main;
}
