/*
 * Integer resource identifiers for two colors, held as compile-time constants.
 */
package app.player;

public final class ColorIds {

    public static final int colorPrimary = 2131821589;

    public static final int colorAccent = 2131821591;

}
