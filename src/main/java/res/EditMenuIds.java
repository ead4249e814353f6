package res;

/**
 * Color resources of the profile banners.
 */
public final class EditMenuIds {
    public static final int background = R.color.background;

    private EditMenuIds() {
    }

    public static final int tintColor = R.color.navigation_tint;
}
