package res;

/**
 * Menu resources of the edit-profile screen.
 */
public final class EditProfileMenu {
    public static final int menuResId = R.menu.menu_res_id;

    private EditProfileMenu() {
    }
}
