/*
 * Gives R.layout resources field names; mainLayout holds the same R.layout.activity_main as
 * LayoutIds.activityMain, so either field names one layout.
 */
package main;

import is.mdk.app.R;

/**
 * Layout ids of the main module.
 */
public final class MainLayouts {
    public static final int mainLayout = R.layout.activity_main;
    public static final int buttonTextLayout = R.layout.button_text;
    /**
     * The field name differs from the resource: feedLayout points at R.layout.activity_onboarding.
     */
    public static final int feedLayout = R.layout.activity_onboarding;
    public static final int tabbedFeedLayout = R.layout.tabbed_feed_layout;
    public static final int fragmentContainerLayout = R.layout.fragment_container_layout;
    public static final int notificationTabsLayout = R.layout.notification_tabs_layout;
    public static final int placeholderRecyclerLayout = R.layout.placeholder_recycler_layout;
    public static final int refreshListLayout = R.layout.refresh_list_layout;
    public static final int iconTextLayout = R.layout.icon_text_layout;
    public static final int placeholderListLayout = R.layout.placeholder_list_layout;
}
