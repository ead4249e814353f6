/*
 * Holds a single int constant, resId, which is inlined where it is used.
 */
package app.res;

public final class StringRes {

    public static final int resId = 2131820612;
}
