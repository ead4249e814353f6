/*
 * Holds a single layout resource id as a compile-time constant.
 */
package app.resources.ids;

public final class LayoutIds {
    public static final int layoutResId = 2131230895;
}
