package app.resource;

import is.mdk.app.R;

/**
 * Icons of the post screens.
 */
public final class PinIcon {
    public static final int imageEnabled = R.drawable.ic_post_type_image;
    public static final int imageDisabled = R.drawable.ic_post_type_image_disabled;
    public static final int videoEnabled = R.drawable.ic_post_type_video;
    public static final int videoDisabled = R.drawable.ic_post_type_video_disabled;
    public static final int textEnabled = R.drawable.ic_post_type_text;
    public static final int textDisabled = R.drawable.ic_post_type_text_disabled;
    public static final int linkEnabled = R.drawable.ic_post_type_link;
    public static final int linkDisabled = R.drawable.ic_post_type_link_disabled;
    public static final int articleEnabled = R.drawable.ic_post_type_article;
    public static final int articleDisabled = R.drawable.ic_post_type_article_disabled;
}
