package res;

import is.mdk.app.R;

/**
 * View ids of library layouts that the app's screens look up.
 */
public final class IdRes {
    /** The container of a bottom sheet dialog's content. */
    public static final int bottomSheet = R.id.design_bottom_sheet;

    private IdRes() {
    }
}
