/*
 * Gathers color resource ids as int constants copied from R.color, so the main screens can pick
 * colors by a shared name; the class holds no other state.
 */
package app.main;

import is.mdk.app.R;

/**
 * Color resource ids used by the main screens.
 */
public final class ResourceColors {
    /**
     * PRIMARY and primary both hold R.color.primary, so code using either name gets the same
     * color, and a change to the resource reaches both.
     */
    public static final int PRIMARY = R.color.primary;
    /**
     * SECONDARY and secondary likewise share R.color.secondary.
     */
    public static final int SECONDARY = R.color.secondary;
    public static final int bannerPlaceholder = R.color.banner_placeholder;
    public static final int TEXT = R.color.text;
    /**
     * The chip ids come in pairs, a plain and a selected variant, for both background and text.
     */
    public static final int chipBackground = R.color.chip_background;
    public static final int chipBackgroundSelected = R.color.chip_background_selected;
    public static final int chipText = R.color.chip_text;
    public static final int chipTextSelected = R.color.chip_text_selected;
    public static final int swipeColorPrimary = R.color.swipe_color_primary;
    public static final int swipeColorAccent = R.color.swipe_color_accent;
    public static final int accent = R.color.accent;
    public static final int audienceTint = R.color.audience_tint;
    public static final int counterTint = R.color.counter_tint;
    public static final int followingDate = R.color.following_date;
    public static final int followingPostCount = R.color.following_post_count;
    public static final int followingUsername = R.color.following_username;
    public static final int highlight = R.color.highlight;
    /**
     * Tint fields such as likeTint, linkTint and mentionTint are separate resources from their
     * base colors like link and mention, so each can change on its own.
     */
    public static final int likeTint = R.color.like_tint;
    public static final int link = R.color.link;
    public static final int linkTint = R.color.link_tint;
    public static final int mention = R.color.mention;
    public static final int mentionTint = R.color.mention_tint;
    public static final int primary = R.color.primary;
    public static final int secondary = R.color.secondary;
    public static final int topPlaceTint = R.color.top_place_tint;
    public static final int tripleActionTint = R.color.triple_action_tint;
}
