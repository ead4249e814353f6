package js;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditMenuIds {
    public static final int editprofilemenu = R.menu.editprofilemenu;

    private EditMenuIds() {
    }
}
