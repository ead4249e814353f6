package app.res;

/**
 * Colors of the custom tabs opened from the profile.
 */
public final class EditMenuIds {
    public static final int toolbarColor = R.color.toolbar_color;
    public static final int navigationBarColor = R.color.navigation_bar_color;

    private EditMenuIds() {
    }
}
