package app.resources2;

import is.mdk.app.R;

/**
 * Strings of the video autoplay settings page.
 */
public final class EditProfileStrings {
    public static final int videoPlayerSettingsTitle = R.string.video_player_settings_title;
}
