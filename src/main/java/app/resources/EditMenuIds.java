package app.resources;

/**
 * Colours of the web pages that the settings open in a custom tab.
 */
public final class EditMenuIds {
    public static final int toolbarColor = R.color.black;
    public static final int secondaryToolbarColor = R.color.main_color_dark;
}
