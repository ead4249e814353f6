package format;

import is.mdk.app.R;

/**
 * Texts of the shared count formatter.
 */
public final class StringRes {
    public static final int count_thousands = R.string.count_thousands;

    private StringRes() {
    }
}
