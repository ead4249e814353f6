package res;

import is.mdk.app.R;

/**
 * Texts of the board rules sheet.
 */
public final class StringRes {
    public static final int sourceUrl = R.string.source_url;
    public static final int CLOSE = R.string.close;
    public static final int OPEN = R.string.open;

    private StringRes() {
    }
}
