package format;

import is.mdk.app.R;

/**
 * View ids of the base UI widgets' layouts.
 */
public final class ViewIds {
    public static final int firstImageButton = R.id.first_image_button;
    public static final int secondImageButton = R.id.second_image_button;
    public static final int thirdImageButton = R.id.third_image_button;
    public static final int fourthImageButton = R.id.fourth_image_button;
    public static final int fifthImageButton = R.id.fifth_image_button;
    public static final int barImage = R.id.bar_image;
    public static final int progress = R.id.progress;
    public static final int progressMessage = R.id.progress_message;
    public static final int appBarLayout = R.id.app_bar_layout;
    public static final int itemTitle = R.id.item_title;
    public static final int itemIcon = R.id.item_icon;
    public static final int category_badge_background_iv = R.id.category_badge_background_iv;
    public static final int category_badge_icon_iv = R.id.category_badge_icon_iv;
    public static final int category_badge_layout = R.id.category_badge_layout;
    public static final int firstImage = R.id.first_image;
    public static final int secondImage = R.id.second_image;
    public static final int rowImage = R.id.row_image;
    public static final int rowMessage = R.id.row_message;
    public static final int rowDivider = R.id.row_divider;
    public static final int overlay = R.id.overlay;
    public static final int accent = R.id.accent;
    public static final int overlayIcon = R.id.overlay_icon;
    public static final int actionButton = R.id.action_button;
    public static final int backButton = R.id.back_button;
    public static final int bottomText = R.id.bottom_text;
    public static final int detailText = R.id.detail_text;
    public static final int divider = R.id.divider;
    public static final int dividerImage = R.id.divider_image;
    public static final int firstIconButton = R.id.first_icon_button;
    public static final int footer = R.id.footer;
    public static final int iconImage = R.id.icon_image;
    public static final int imageButton = R.id.image_button;
    public static final int labelText = R.id.label_text;
    public static final int linearButton = R.id.linear_button;
    public static final int linearText = R.id.linear_text;
    public static final int mainButton = R.id.main_button;
    public static final int media = R.id.media;
    public static final int secondIconButton = R.id.second_icon_button;
    public static final int statsIcon = R.id.stats_icon;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int titleText = R.id.title_text;
    public static final int tooltip_text = R.id.tooltip_text;
    public static final int bottom_arrow = R.id.bottom_arrow;
    public static final int top_arrow = R.id.top_arrow;
}
