package resources;

/**
 * Layout resources of the profile tab.
 */
public final class LayoutConstants {
    public static final int profile_tabs = R.layout.profile_tabs;
    public static final int toolbar_layout = R.layout.toolbar_layout;

    public static final int image_text_pair = R.layout.image_text_pair;
    public static final int placeholder_recycler = R.layout.placeholder_recycler;
    private LayoutConstants() {
    }

    public static final int radio_settings = R.layout.radio_settings;
}
