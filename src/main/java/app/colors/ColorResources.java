package app.colors;

import is.mdk.app.R;

/**
 * Colours of the in-app browser tab that the admin vote's help link opens.
 */
public final class ColorResources {
    public static final int toolbarColor = R.color.toolbar_color;
    public static final int secondaryToolbarColor = R.color.secondary_toolbar_color;

    private ColorResources() {
    }
}
