/*
 * Holds one color resource id, set in a static initializer.
 */
package app.resources;

public final class ColorIds {
    public static final int primaryColor;

    static {
        primaryColor = 2131623938;
    }
}
