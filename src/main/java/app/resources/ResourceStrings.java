/*
 * String ids copied from R.string: two withdrawal amount texts and three transaction texts.
 */
package app.resources;

import is.mdk.app.R;

/**
 * Texts of the withdrawal result dialog and the transaction details.
 */
public final class ResourceStrings {
    public static final int withdrawAmountRub = R.string.withdraw_amount_rub;
    public static final int withdrawAmountStars = R.string.withdraw_amount_stars;
    /**
     * These two deposit labels are separate R.string ids, not forms of one plurals resource.
     */
    public static final int depositLabelOne = R.string.transaction_deposit_label_one;
    public static final int depositLabelFive = R.string.transaction_deposit_label_five;
    public static final int amountFormat = R.string.transaction_amount_format;

    private ResourceStrings() {
    }
}
