package resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileMenu {
    public static final int MUTED_BOARD_OPTIONS = R.menu.muted_board_options;

    private EditProfileMenu() {
    }
}
