/*
 * Dimension resource ids of the shared widgets as static constants: the star text size, dot radii
 * in three sizes, the star icon size, a visible-range offset, the compound button size, the link
 * preview image height and the text field text size. The private constructor keeps the class from
 * being instantiated.
 */
package format;

import is.mdk.app.R;

/**
 * Dimension resources of the shared widgets.
 */
public final class DimenRes {
    public static final int starTextSize = R.dimen.star_text_size;
    public static final int starDotRadiusSmall = R.dimen.star_dot_radius_small;
    public static final int starDotRadiusMedium = R.dimen.star_dot_radius_medium;
    public static final int starDotRadiusLarge = R.dimen.star_dot_radius_large;
    public static final int starIconSize = R.dimen.star_icon_size;
    public static final int visibleRangeOffset = R.dimen.visible_range_offset;

    private DimenRes() {
    }
    public static final int compound_button_size = R.dimen.compound_button_size;
    public static final int link_preview_image_height = R.dimen.link_preview_image_height;
    public static final int text_field_text_size = R.dimen.text_field_text_size;
}
