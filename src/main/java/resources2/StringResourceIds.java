/*
 * Two string resource ids held as fixed int literals.
 */
package resources2;

public final class StringResourceIds {
    public static final int appName = 2131755024;
    public static final int appTagline = 2131755025;
}
