/*
 * Collects the view ids used inside the post screens' layouts as constants copied from R.id. The
 * names keep the snake_case of the XML, so each field matches its id in the layouts. The class has
 * no state or logic.
 */
package app.resource;

import is.mdk.app.R;

/**
 * View ids of the post screens' layouts.
 */
public final class ViewIds {
    /**
     * There are six button and label pairs, first to sixth, and each button id is followed by its
     * label id.
     */
    public static final int first_button = R.id.first_button;
    public static final int first_label = R.id.first_label;
    public static final int second_button = R.id.second_button;
    public static final int second_label = R.id.second_label;
    public static final int third_button = R.id.third_button;
    public static final int third_label = R.id.third_label;
    public static final int fourth_button = R.id.fourth_button;
    public static final int fourth_label = R.id.fourth_label;
    public static final int fifth_button = R.id.fifth_button;
    public static final int fifth_label = R.id.fifth_label;
    public static final int sixth_button = R.id.sixth_button;
    public static final int sixth_label = R.id.sixth_label;
    /**
     * The carousel texts are declared in the order one, three, two, so the order of these fields
     * says nothing about their order on screen.
     */
    public static final int carousel_text_one = R.id.carousel_text_one;
    public static final int carousel_text_three = R.id.carousel_text_three;
    public static final int carousel_text_two = R.id.carousel_text_two;
    public static final int carousel_title = R.id.carousel_title;
    /**
     * Ids of the post detail views: a lead frame and image, a second frame, four images, several
     * texts, a markdown view, a label and a divider.
     */
    public static final int detail_content = R.id.detail_content;
    public static final int detail_divider = R.id.detail_divider;
    public static final int detail_fourth_text = R.id.detail_fourth_text;
    public static final int detail_image_four = R.id.detail_image_four;
    public static final int detail_image_one = R.id.detail_image_one;
    public static final int detail_image_three = R.id.detail_image_three;
    public static final int detail_image_two = R.id.detail_image_two;
    public static final int detail_label = R.id.detail_label;
    public static final int detail_lead_frame = R.id.detail_lead_frame;
    public static final int detail_lead_image = R.id.detail_lead_image;
    public static final int detail_markdown = R.id.detail_markdown;
    public static final int detail_second_frame = R.id.detail_second_frame;
    public static final int detail_second_text = R.id.detail_second_text;
    public static final int detail_text_a = R.id.detail_text_a;
    public static final int detail_text_b = R.id.detail_text_b;
    public static final int detail_third_text = R.id.detail_third_text;
    public static final int detail_title = R.id.detail_title;
    public static final int double_column_post_view = R.id.double_column_post_view;
    /**
     * icon_image and title_text hold the same R.id values as Id.iconImage and Id.titleText, so
     * both classes refer to the same views.
     */
    public static final int icon_image = R.id.icon_image;
    public static final int label_text = R.id.label_text;
    public static final int pager = R.id.pager;
    public static final int pager_indicator = R.id.pager_indicator;
    public static final int post_divider = R.id.post_divider;
    public static final int scrollable_host = R.id.scrollable_host;
    public static final int title_text = R.id.title_text;
    /**
     * The avatar badge has two ids: its divider and its image.
     */
    public static final int badge_divider = R.id.badge_divider;
    public static final int badge_image = R.id.badge_image;
}
