package main;

import is.mdk.app.R;

/**
 * View ids of the main module's layouts.
 */
public final class MainIds {
    public static final int coordinatorLayoutId = R.id.coordinator_layout;
    public static final int actionButtonId = R.id.action_button;
    public static final int appUpdatePopupId = R.id.app_update_popup;
    public static final int bottomNavigationBarId = R.id.bottom_navigation_bar;
    public static final int buttonId = R.id.button;
    public static final int messageTextId = R.id.message_text;
    public static final int cardViewId = R.id.card_view;
    public static final int contentLayoutId = R.id.content_layout;
    public static final int titleTextId = R.id.title_text;
    public static final int placeholderViewId = R.id.placeholder_view;
    public static final int recyclerViewId = R.id.recycler_view;
    public static final int subtitleTextId = R.id.subtitle_text;
    public static final int toolbarId = R.id.toolbar;
}
