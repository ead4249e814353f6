/*
 * Two margin dimension resource identifiers stored as fixed integer constants.
 */
package app.usertop;

public final class DimenIds {

    public static final int marginSmall = 2131099748;
    public static final int marginLarge = 2131099751;

}
