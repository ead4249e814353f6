/*
 * Exposes layoutMain, which points at a drawable resource in the app's R class.
 */
package app.usertop;

public final class LayoutIds {

    public static final int layoutMain = is.mdk.app.R.drawable.user_top_sticky_header;

}
