/*
 * Mixes resource kinds from is.mdk.app.R: colors, one drawable and one style. Each value must go
 * to the lookup for its own kind.
 */
package res;

import is.mdk.app.R;

/**
 * Colors and drawables of the two-column post cards.
 */
public final class ThemeRes {
    public static final int postCardCornerFill = R.color.post_card_corner_fill;
    public static final int viewsCountTint = R.color.views_count_tint;
    public static final int viewsCountTintActive = R.color.views_count_tint_active;
    public static final int mediaPlaceholder = R.drawable.media_placeholder;
    public static final int bottomSheetDialog = R.style.TopRoundCorners;
}
