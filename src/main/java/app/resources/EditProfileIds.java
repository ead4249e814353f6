package app.resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfileIds {
    public static final int unrestrictAction = R.id.unrestrict_action;

    private EditProfileIds() {
    }
}
