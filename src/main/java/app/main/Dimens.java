/*
 * Exposes dimension resource ids as int constants copied from R.dimen, so the main screens can
 * read sizes through them.
 */
package app.main;

import is.mdk.app.R;

/**
 * Dimension resource ids used by the main screens.
 */
public final class Dimens {
    public static final int INFO_PADDING = R.dimen.info_padding;
    public static final int ITEM_SPACING = R.dimen.item_spacing;
    /**
     * The following ids switch to camelCase but still map one to one to R.dimen names.
     */
    public static final int followingStartMargin = R.dimen.following_start_margin;
    public static final int followingEndMargin = R.dimen.following_end_margin;
    public static final int followingPreviewSpacing = R.dimen.following_preview_spacing;
}
