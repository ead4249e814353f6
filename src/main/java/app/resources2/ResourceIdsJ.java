/*
 * Two literal int constants.
 */
package app.resources2;

/** Resource ids. */
public final class ResourceIdsJ {

	public static final int search_action_field = 2131886293;

	/**
	 * Same name as EditProfileIds.db_name, but a different value.
	 */
	public static final int db_name = 2131886530;

}
