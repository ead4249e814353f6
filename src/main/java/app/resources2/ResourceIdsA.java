/*
 * Two literal int constants, inlined into whatever code reads them.
 */
package app.resources2;

/** Resource ids. */
public final class ResourceIdsA {

	public static final int abc_action_menu_overflow_description = 2130903040;

	public static final int abc_menu_overflow_description = 2130903044;

}
