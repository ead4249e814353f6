package js;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileIds {
    public static final int toolbar = R.id.toolbar;

    private EditProfileIds() {
    }
}
