package resources;

import is.mdk.app.R;

/**
 * Drawables of the image picker's tiles: the background of a tile's selection number.
 */
public final class Drawables {
    public static final int selectedBackground = R.drawable.selected_background;
    public static final int unselectedBackground = R.drawable.unselected_background;
    public static final int linkBackground = R.drawable.link_creation_background;
    public static final int linkErrorBackground = R.drawable.link_creation_background_error;

    private Drawables() {
    }
}
