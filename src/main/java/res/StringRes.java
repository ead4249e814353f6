package res;

import is.mdk.app.R;

/**
 * Texts of the link notifier and the rules dialog.
 */
public final class StringRes {
    public static final int CLOSE = R.string.close;
    public static final int OPEN = R.string.open;
    public static final int sourceUrl = R.string.source_url;
}
