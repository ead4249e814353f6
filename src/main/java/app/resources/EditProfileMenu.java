package app.resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileMenu {
    public static final int blockedUserActions = R.menu.blocked_user_actions;
    public static final int mutedUserActions = R.menu.muted_user_actions;

    private EditProfileMenu() {
    }
}
