/*
 * Groups string resource ids under camel-case names, each field copying one id from the generated
 * R.string class, so the profile screens can refer to them through this one class.
 */
package resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileStrings {
    public static final int errorMessage = R.string.error_message;
    public static final int notificationSettingsTitle = R.string.notification_settings_title;
    public static final int settingsBanLists = R.string.settings_ban_lists;
    public static final int settingsBsc = R.string.settings_bsc;
    public static final int settingsNotifications = R.string.settings_notifications;
    public static final int settingsSupport = R.string.settings_support;
    public static final int settingsTheme = R.string.settings_theme;
    public static final int settingsVideoPlayer = R.string.settings_video_player;
    public static final int successMessage = R.string.success_message;
    public static final int velbeTroTitle = R.string.velbe_tro_title;

    /**
     * The private constructor allows no instances, so the class exists only for its constants.
     */
    private EditProfileStrings() {
    }
}
