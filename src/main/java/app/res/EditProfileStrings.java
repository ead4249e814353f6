package app.res;

/**
 * String resources of the profile tab.
 */
public final class EditProfileStrings {
    public static final int shareProfileText = R.string.share_profile_text;
    public static final int notificationTipTitle = R.string.notification_tip_title;

    private EditProfileStrings() {
    }
}
