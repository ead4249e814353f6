package resources;

import is.mdk.app.R;

/**
 * Dimensions of the image post screen's photo list.
 */
public final class Dimens {
    public static final int spacing = R.dimen.spacing;

    private Dimens() {
    }
}
