package app.main;

import is.mdk.app.R;

/**
 * Drawable resource ids used by the main screens.
 */
public final class DrawableIds {
    public static final int ACTIVE = R.drawable.active;
    public static final int INACTIVE = R.drawable.inactive;
}
