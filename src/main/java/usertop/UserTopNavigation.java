package usertop;

import is.mdk.app.R;

/**
 * Title of the user top screen's toolbar.
 */
public final class UserTopNavigation {
    public static final int title = R.string.user_top_title;

    private UserTopNavigation() {
    }
}
