package app.user.boost;

import is.mdk.app.R;

/**
 * View ids of the user activity screen and its boosts sheet (app/ui/binding2).
 */
public final class ViewIds {
    public static final int buttonTitle = R.id.buttonTitle;
    public static final int actionButton = R.id.actionButton;
    public static final int buttonIcon = R.id.buttonIcon;
    public static final int labelOne = R.id.labelOne;
    public static final int labelTwo = R.id.labelTwo;
    public static final int labelThree = R.id.labelThree;
    public static final int labelFour = R.id.labelFour;
    public static final int closeButton = R.id.closeButton;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialogSubtitle = R.id.dialogSubtitle;
    public static final int dialogContainer = R.id.dialogContainer;
    public static final int dialogFooter = R.id.dialogFooter;
    public static final int dialogDivider = R.id.dialogDivider;
    public static final int firstImage = R.id.firstImage;
    public static final int secondImage = R.id.secondImage;
    public static final int secondTitle = R.id.secondTitle;
    public static final int caption = R.id.caption;
    public static final int contentLayout = R.id.contentLayout;
    public static final int itemsRecycler = R.id.itemsRecycler;
    public static final int itemsSubtitle = R.id.itemsSubtitle;
    public static final int itemsIcon = R.id.itemsIcon;
    public static final int bodyText = R.id.bodyText;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollText = R.id.scrollText;
    public static final int firstText = R.id.firstText;
    public static final int firstTitle = R.id.firstTitle;
    public static final int itemsTitle = R.id.itemsTitle;
    public static final int appBar = R.id.app_bar;
    public static final int bottomFrame = R.id.user_activity_bottom_frame;
    public static final int pagerIndicator = R.id.user_activity_pager_indicator;
    public static final int imageView = R.id.user_activity_image;
    public static final int divider = R.id.user_activity_divider;
    public static final int coordinator = R.id.user_activity_coordinator;
    public static final int collapsingToolbar = R.id.user_activity_collapsing_toolbar;
    public static final int placeHolder = R.id.user_activity_placeholder;
    public static final int recyclerView = R.id.user_activity_list;
    public static final int titleText = R.id.user_activity_title;
    public static final int toolbar = R.id.user_activity_toolbar;
    public static final int contentFrame = R.id.user_activity_hints;
    public static final int includedHeader = R.id.user_activity_hint_header;
    public static final int secondaryRecycler = R.id.user_activity_hint_pager;
    public static final int includedFooter = R.id.user_activity_summary;
    public static final int LEARN_MORE = R.id.user_activity_learn_more;
    public static final int FRAGMENT_CONTAINER = R.id.user_activity_sheet_container;
}
