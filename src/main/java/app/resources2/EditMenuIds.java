/*
 * Holds three int constants: two literal values and one copied from R.color.navigation_tint.
 */
package app.resources2;

/** Resource ids. */
public final class EditMenuIds {

	public static final int action_addurl = 2131099748;

	public static final int action_html = 2131099751;
	public static final int navigationIconTint = is.mdk.app.R.color.navigation_tint;
}
