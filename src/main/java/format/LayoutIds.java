/*
 * Layout resource ids of the base UI widgets, as public static final constants so that Java and
 * Kotlin code share one set of names. Every value comes from R.layout except dialogTheme, which is
 * a style id. The class holds no state.
 */
package format;

import is.mdk.app.R;

/**
 * Layout ids of the base UI widgets.
 */
public final class LayoutIds {
    public static final int layout_tooltip = R.layout.layout_tooltip;
    public static final int imageButtonBar = R.layout.image_button_bar;
    public static final int textImage = R.layout.text_image;
    public static final int imagePair = R.layout.image_pair;
    public static final int imageTextView = R.layout.image_text_view;
    public static final int frameViews = R.layout.frame_views;
    /**
     * Full and compact forms of the category badge layout.
     */
    public static final int view_category_badge = R.layout.view_category_badge;
    public static final int view_category_badge_compact = R.layout.view_category_badge_compact;
    public static final int compose = R.layout.compose;
    public static final int constraintButtons = R.layout.constraint_buttons;
    public static final int constraintViewImage = R.layout.constraint_view_image;
    public static final int constraintButton = R.layout.constraint_button;
    public static final int imageButtonText = R.layout.image_button_text;
    public static final int linearButtonText = R.layout.linear_button_text;
    public static final int textItem = R.layout.text_item;
    public static final int textLabel = R.layout.text_label;
    public static final int textTwoImageButton = R.layout.text_two_image_button;
    public static final int relativeLoading = R.layout.relative_loading;
    /**
     * Rate layouts, one for comments and one for posts.
     */
    public static final int view_comment_rate = R.layout.view_comment_rate;
    public static final int view_post_rate = R.layout.view_post_rate;
    public static final int constraintImages = R.layout.constraint_images;
    public static final int buttonBar = R.layout.button_bar;
    public static final int buttonPair = R.layout.button_pair;
    public static final int buttonRoundImage = R.layout.button_round_image;
    /**
     * A style resource id, kept here beside the layouts.
     */
    public static final int dialogTheme = R.style.dialog_theme;
    public static final int imageButton = R.layout.image_button;
    public static final int imageButtonViewText = R.layout.image_button_view_text;
    public static final int loadingIndicator = R.layout.loading_indicator;
    public static final int nestedScrollView = R.layout.nested_scroll_view;
    public static final int roundImageTexts = R.layout.round_image_texts;
    /**
     * Two layouts of the user top: its action and its profile.
     */
    public static final int userTopAction = R.layout.user_top_action;
    public static final int userTopProfile = R.layout.user_top_profile;
}
