package resources;

import is.mdk.app.R;

/**
 * Layout ids of the list items of the tag and board lists.
 */
public final class LayoutIds {
    public static final int userTop = R.layout.resources_user_top;
    public static final int frameItem = R.layout.frame_item;
    public static final int profileItem = R.layout.profile_item;

    private LayoutIds() {
    }
}
