package icons;

import is.mdk.app.R;

/**
 * Icons of a board coin's row: the board is closed to posting or open.
 */
public final class CoinIcons {
    public static final int closed = R.drawable.ic_lock_closed;
    public static final int open = R.drawable.ic_lock_open;

    private CoinIcons() {
    }
}
