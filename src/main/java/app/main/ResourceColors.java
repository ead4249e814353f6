package app.main;

import is.mdk.app.R;

/**
 * Color resource ids used by the main screens.
 */
public final class ResourceColors {
    public static final int PRIMARY = R.color.primary;
    public static final int SECONDARY = R.color.secondary;
    public static final int TEXT = R.color.text;
    public static final int chipBackground = R.color.chip_background;
    public static final int chipBackgroundSelected = R.color.chip_background_selected;
    public static final int chipText = R.color.chip_text;
    public static final int chipTextSelected = R.color.chip_text_selected;
}
