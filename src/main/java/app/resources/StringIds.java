/*
 * Holds two string resource ids set in a static initializer.
 */
package app.resources;

public final class StringIds {
    public static final int firstString;
    public static final int secondString;

    static {
        firstString = 2131886093;
        secondString = 2131886293;
    }
}
