package friends;

import is.mdk.app.R;

/** Colour resource ids of the friends screen: its pull-to-refresh spinner. */
public final class FriendsColors {
    public static final int refresh_primary = R.color.refresh_primary;
    public static final int refresh_secondary = R.color.refresh_secondary;
}
