package app.resources;

import is.mdk.app.R;

/**
 * Texts of the withdrawal result dialog.
 */
public final class ResourceStrings {
    public static final int withdrawAmountRub = R.string.withdraw_amount_rub;
    public static final int withdrawAmountStars = R.string.withdraw_amount_stars;

    private ResourceStrings() {
    }
}
