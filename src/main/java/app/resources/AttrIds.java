/*
 * Holds three attribute resource ids, assigned in a static initializer so they are not
 * compile-time constants.
 */
package app.resources;

public final class AttrIds {
    public static final int primaryAttr;
    public static final int secondaryAttr;
    public static final int tertiaryAttr;

    static {
        primaryAttr = 2130771998;
        secondaryAttr = 2130772003;
        tertiaryAttr = 2130772004;
    }
}
