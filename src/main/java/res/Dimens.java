package res;

import is.mdk.app.R;

/**
 * Dimension resources of the sign-in screens.
 */
public final class Dimens {
    public static final int socialButtonsMargin = R.dimen.social_buttons_margin;
    public static final int extraHeight = R.dimen.extra_height;

    private Dimens() {
    }
}
