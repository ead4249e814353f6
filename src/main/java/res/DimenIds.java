package res;

import is.mdk.app.R;

/**
 * Dimension resources of the screens.
 */
public final class DimenIds {
    public static final int topMargin = R.dimen.top_margin;
    public static final int bottomMargin = R.dimen.bottom_margin;

    private DimenIds() {
    }
}
