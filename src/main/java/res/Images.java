package res;

import is.mdk.app.R;

/**
 * Images shown while a picture loads or when it fails.
 */
public final class Images {
    public static final int placeholder = R.drawable.avatar_placeholder;

    private Images() {
    }
}
