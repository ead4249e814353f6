/*
 * Copies generated R.id values into public static final fields, so code reads a view id as
 * MainIds.someField; each field name is the resource name in camel case with an Id suffix, except
 * where the resource name already ends in _id.
 */
package main;

import is.mdk.app.R;

/**
 * View ids of the main module's layouts.
 */
public final class MainIds {
    /**
     * The first fields hold generic ids such as button, toolbar and recycler_view; an Android id
     * is one app-wide integer, so the same field matches that id in any layout that declares it.
     */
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
    /**
     * From here the resource names carry a prefix and already end in _id, e.g. feedAppBarLayoutId
     * holds R.id.feed_app_bar_layout_id, so the field adds no second suffix.
     */
    public static final int feedAppBarLayoutId = R.id.feed_app_bar_layout_id;
    public static final int feedRefreshLayoutId = R.id.feed_refresh_layout_id;
    public static final int feedViewPagerId = R.id.feed_view_pager_id;
    public static final int feedTabBarViewId = R.id.feed_tab_bar_view_id;
    public static final int notificationViewPagerId = R.id.notification_view_pager_id;
    public static final int notificationRefreshLayoutId = R.id.notification_refresh_layout_id;
    public static final int notificationTabBarViewId = R.id.notification_tab_bar_view_id;
    public static final int placeholderRecyclerTitleId = R.id.placeholder_recycler_title_id;
    public static final int placeholderRecyclerPlaceholderId = R.id.placeholder_recycler_placeholder_id;
    public static final int placeholderRecyclerListId = R.id.placeholder_recycler_list_id;
    /**
     * The four refreshList fields name a list view, its placeholder, its recycler and its refresh
     * layout, each by its own id.
     */
    public static final int refreshListViewId = R.id.refresh_list_view_id;
    public static final int refreshListPlaceholderId = R.id.refresh_list_placeholder_id;
    public static final int refreshListRecyclerId = R.id.refresh_list_recycler_id;
    public static final int refreshListRefreshLayoutId = R.id.refresh_list_refresh_layout_id;
    /**
     * The icon-row fields are the leading image, title, trailing image and subtitle, in that
     * order.
     */
    public static final int leadingImageId = R.id.leading_image_id;
    public static final int iconTitleTextId = R.id.icon_title_text_id;
    public static final int trailingImageId = R.id.trailing_image_id;
    public static final int iconSubtitleTextId = R.id.icon_subtitle_text_id;
    public static final int placeholderListTitleId = R.id.placeholder_list_title_id;
}
