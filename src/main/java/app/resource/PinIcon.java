/*
 * Holds drawable resource ids as plain constants copied from R.drawable: post-type icons, card
 * backgrounds, vote icons, sort icons and column toggles. The class has no behaviour or state.
 */
package app.resource;

import is.mdk.app.R;

/**
 * Icons of the post screens.
 */
public final class PinIcon {
    /**
     * Each post type (image, video, text, link, article) has an enabled and a disabled icon, so a
     * screen that switches between the two needs both fields of the pair.
     */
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
    /**
     * Three card backgrounds are kept apart: a general one, a default one and a pinned one.
     */
    public static final int bgPostCard = R.drawable.bg_post_card;
    public static final int bgPostCardDefault = R.drawable.bg_post_card_default;
    public static final int bgPostCardPinned = R.drawable.bg_post_card_pinned;
    /**
     * The only downvote icon here is the active one, while upvote has both a plain and an active
     * icon.
     */
    public static final int icDownvoteActive = R.drawable.ic_downvote_active;
    public static final int icUpvote = R.drawable.ic_upvote;
    public static final int icUpvoteActive = R.drawable.ic_upvote_active;
    public static final int linkPreviewError = R.drawable.link_preview_error;
    /**
     * The one-column and two-column icons are separate drawables, one for each layout mode.
     */
    public static final int oneColumn = R.drawable.one_column;
    /**
     * This holds the same R.drawable.placeholder value as Drawables.placeholder;
     * Layouts.placeholder, despite the name, is a layout id.
     */
    public static final int placeholder = R.drawable.placeholder;
    /**
     * There is one icon for each feed sort: complaints, hot, interesting, new and top.
     */
    public static final int sortComplaints = R.drawable.sort_complaints;
    public static final int sortHot = R.drawable.sort_hot;
    public static final int sortInteresting = R.drawable.sort_interesting;
    public static final int sortNew = R.drawable.sort_new;
    public static final int sortTop = R.drawable.sort_top;
    public static final int twoColumns = R.drawable.two_columns;
}
