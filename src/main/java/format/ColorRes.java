package format;

import is.mdk.app.R;

/**
 * Color resource ids of the base UI widgets.
 */
public final class ColorRes {
    public static final int starText = R.color.star_text;
    public static final int starOutline = R.color.star_outline;
    public static final int starDotPrimary = R.color.star_dot_primary;
    public static final int starDotSecondary = R.color.star_dot_secondary;
    public static final int starDotTertiary = R.color.star_dot_tertiary;
    public static final int bottomBarBackground = R.color.bottom_bar_background;
    public static final int accent = R.color.accent;
    public static final int inactiveTab = R.color.inactive_tab;
    public static final int notificationIndicator = R.color.notification_indicator;
    public static final int followingNotificationIndicator = R.color.following_notification_indicator;
    /** Toolbar colours of a custom tab, the same as CustomTabsLauncher's defaults. */
    public static final int customTabPrimary = R.color.haiti;
    public static final int customTabSecondary = R.color.colorAccent;
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int category_badge_first = R.color.category_badge_first;
    public static final int category_badge_second = R.color.category_badge_second;
    public static final int category_badge_default = R.color.category_badge_default;
    public static final int tab_selected_text = R.color.tab_selected_text;
    public static final int tab_unselected_text = R.color.tab_unselected_text;
    public static final int notification_dot = R.color.notification_dot;
    public static final int compound_button_drawable = R.color.compound_button_drawable;
    public static final int compound_button_drawable_activated = R.color.compound_button_drawable_activated;
    public static final int compound_text = R.color.compound_text;
    public static final int compound_text_activated = R.color.compound_text_activated;
    public static final int accentContainer = R.color.accent_container;
    public static final int accentLight = R.color.accent_light;
    public static final int background = R.color.background;
    public static final int cardBackground = R.color.card_background;
    public static final int divider = R.color.divider;
    public static final int sheetBackground = R.color.sheet_background;
    public static final int surface = R.color.surface;
    public static final int textPrimary = R.color.text_primary;
    public static final int textSecondary = R.color.text_secondary;
    public static final int rate_active = R.color.rate_active;
    public static final int rate_inactive = R.color.rate_inactive;
    public static final int rate_count_inactive = R.color.rate_count_inactive;
    public static final int rate_icon_active = R.color.rate_icon_active;
    public static final int mention_link = R.color.mention_link;
    public static final int primary = R.color.primary;
    public static final int top_current_user_background = R.color.top_current_user_background;
}
