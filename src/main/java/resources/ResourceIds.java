package resources;

import is.mdk.app.R;

/**
 * View and menu item ids of the balance screens.
 */
public final class ResourceIds {
    public static final int infoItem = R.id.deposit_info;

    private ResourceIds() {
    }
}
