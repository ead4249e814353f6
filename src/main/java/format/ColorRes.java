package format;

import is.mdk.app.R;

/**
 * Color resource ids of the base UI widgets.
 */
public final class ColorRes {
    public static final int bottomBarBackground = R.color.bottom_bar_background;
    public static final int accent = R.color.accent;
    public static final int inactiveTab = R.color.inactive_tab;
    public static final int notificationIndicator = R.color.notification_indicator;
    public static final int followingNotificationIndicator = R.color.following_notification_indicator;
}
