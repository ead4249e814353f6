package format;

import is.mdk.app.R;

/**
 * Pictures a link preview shows while its image loads and when it fails.
 */
public final class ColorRes2 {
    public static final int preview_placeholder = R.drawable.preview_placeholder;
    public static final int preview_error = R.drawable.preview_error;

    private ColorRes2() {
    }
}
