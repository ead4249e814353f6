package resources;

import is.mdk.app.R;

/**
 * View and menu item ids of the balance screens.
 */
public final class ResourceIds {
    public static final int infoItem = R.id.deposit_info;

    private ResourceIds() {
    }
    /** Buy coins: the region filter item. */
    public static final int filterItem = R.id.filter_item;
}
