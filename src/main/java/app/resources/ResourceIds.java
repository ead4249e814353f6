/*
 * Four view ids of the withdrawal result dialog, copied from R.id: two amounts, an address text
 * and a close button.
 */
package app.resources;

import is.mdk.app.R;

/**
 * Views of the withdrawal result dialog.
 */
public final class ResourceIds {
    public static final int amountRub = R.id.amount_rub;
    public static final int amountStars = R.id.amount_stars;
    public static final int textAddress = R.id.text_address;
    public static final int btnClose = R.id.btn_close;

    private ResourceIds() {
    }
}
