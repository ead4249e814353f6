/*
 * Dimension resource ids for image corners, link previews, post cards and title padding. Each
 * field copies an existing id.
 */
package app.resource;

/**
 * Dimension resources of the profile banners.
 */
public final class Dimens {
    public static final int imageCornerRadius = R.dimen.image_corner_radius;

    /**
     * The private constructor sits between the fields, and the fields below it are ordinary
     * constants like imageCornerRadius.
     */
    private Dimens() {
    }
    public static final int linkPreviewImageSize = R.dimen.link_preview_image_size;
    public static final int linkSourceMargin = R.dimen.link_source_margin;
    public static final int pinnedPostMediaMargin = R.dimen.pinned_post_media_margin;
    public static final int postCardRadius = R.dimen.post_card_radius;
    public static final int postGridHorizontalPadding = R.dimen.post_grid_horizontal_padding;
    public static final int postMaxMediaHeight = R.dimen.post_max_media_height;
    /**
     * postMediaCornerRadius, postCardRadius and imageCornerRadius are three separate ids, so
     * changing one corner radius leaves the others unchanged.
     */
    public static final int postMediaCornerRadius = R.dimen.post_media_corner_radius;
    public static final int titleBottomPadding = R.dimen.title_bottom_padding;
    public static final int titleRightPadding = R.dimen.title_right_padding;
}
