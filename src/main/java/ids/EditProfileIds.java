package ids;

import is.mdk.app.R;

/**
 * Ids of the video autoplay settings' options.
 */
public final class EditProfileIds {
    public static final int alwaysOption = R.id.radio_option_1;
    public static final int wifiOnlyOption = R.id.radio_option_2;
    public static final int neverOption = R.id.radio_option_3;
}
