/*
 * layoutId is set in the static block; dialogWithdrawComplete takes the generated R.layout value.
 */
package app.resources;

public final class LayoutIds {
    public static final int layoutId;
    public static final int dialogWithdrawComplete = is.mdk.app.R.layout.dialog_withdraw_complete;

    static {
        layoutId = 2132082689;
    }
}
