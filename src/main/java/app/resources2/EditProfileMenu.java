/*
 * Four literal int constants; callers embed these values, so changing one means rebuilding them.
 */
package app.resources2;

/** Resource ids. */
public final class EditProfileMenu {

	public static final int possible_data_description = 2131623937;

	public static final int action_settings = 2131623940;

	public static final int file = 2131623945;
	
	public static final int backup = 2131623946;
	
}
