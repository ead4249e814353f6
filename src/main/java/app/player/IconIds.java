/*
 * Four icon resource identifiers kept as fixed integer constants rather than looked up at runtime.
 */
package app.player;

public final class IconIds {

    public static final int iconBack = 2131231162;

    public static final int iconForward = 2131231163;

    public static final int iconClose = 2131231172;

    public static final int iconMenu = 2131231173;

}
