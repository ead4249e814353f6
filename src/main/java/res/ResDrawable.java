/*
 * Holds two drawable ids from is.mdk.app.R, one for the active and one for the inactive navigation
 * look.
 */
package res;

import is.mdk.app.R;

/**
 * Drawable resources of the screens.
 */
public final class ResDrawable {
    public static final int navigationActive = R.drawable.navigation_active;
    public static final int navigationInactive = R.drawable.navigation_inactive;

    private ResDrawable() {
    }
}
