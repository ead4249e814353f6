/*
 * Two int compile-time constants; referencing classes copy their values when compiled.
 */
package app.resource;

public final class AttrRes {
    public static final int attrRadius = 2130772002;
    public static final int attrElevation = 2130772005;
}
