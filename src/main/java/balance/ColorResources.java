/*
 * Static constants holding color resource ids, not resolved color values; they need a Context to
 * become colors.
 */
package balance;

import is.mdk.app.R;

/**
 * Colours of the balance history's rows.
 */
public final class ColorResources {
    public static final int highlight = R.color.highlight;
    public static final int positiveAmount = R.color.positive_amount;
    public static final int negativeAmount = R.color.negative_amount;

    private ColorResources() {
    }
}
