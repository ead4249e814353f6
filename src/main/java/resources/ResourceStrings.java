/*
 * Exposes two R.string ids as constants; the private constructor means the class only holds them.
 */
package resources;

import is.mdk.app.R;

/**
 * Texts of the balance screens.
 */
public final class ResourceStrings {
    public static final int depositMessage = R.string.deposit_copied;
    public static final int depositInfo = R.string.deposit_info;

    private ResourceStrings() {
    }
}
