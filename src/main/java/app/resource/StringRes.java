/*
 * Three int compile-time constants, copied into referencing classes when compiled.
 */
package app.resource;

public final class StringRes {
    public static final int titleRes = 2131886293;
    public static final int messageRes = 2131886493;
    public static final int actionRes = 2131886532;
}
