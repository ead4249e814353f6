package colors;

import is.mdk.app.R;

/**
 * The app's main colours, as the custom tabs it opens take them.
 */
public final class AppColors {
    public static final int primary = R.color.primary;
    public static final int accent = R.color.accent;

    private AppColors() {
    }
}
