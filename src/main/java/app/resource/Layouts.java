/*
 * Gives short field names to the layout resource ids of the post screens. Each field is a direct
 * copy of the R.layout value of the same name, and the class holds no logic or state.
 */
package app.resource;

import is.mdk.app.R;

/**
 * Layout resource ids of the post screens.
 */
public final class Layouts {
    public static final int post_toolbar = R.layout.post_toolbar;
    public static final int double_column_post = R.layout.double_column_post;
    public static final int feed_action = R.layout.feed_action;
    public static final int feed_animated_image = R.layout.feed_animated_image;
    public static final int feed_image = R.layout.feed_image;
    public static final int feed_link = R.layout.feed_link;
    public static final int feed_text = R.layout.feed_text;
    public static final int feed_thumbnail = R.layout.feed_thumbnail;
    public static final int feed_video = R.layout.feed_video;
    /**
     * This is a layout id. PinIcon.placeholder and Drawables.placeholder have the same name but
     * are drawable ids, so swapping one for the other compiles yet names a different kind of
     * resource.
     */
    public static final int placeholder = R.layout.placeholder;
    public static final int post_carousel = R.layout.post_carousel;
    public static final int post_detail = R.layout.post_detail;
    public static final int radio_option = R.layout.radio_option;
    public static final int titled_icon = R.layout.titled_icon;
    public static final int titled_icon_row = R.layout.titled_icon_row;
    public static final int avatar_badge = R.layout.avatar_badge;
}
