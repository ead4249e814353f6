package res;

import is.mdk.app.R;

/**
 * Texts of the user list screens.
 */
public final class ResString {
    public static final int favoredUserListScreenTitle = R.string.favored_user_list_screen_title;

    private ResString() {
    }
}
