package resources;

import is.mdk.app.R;

/**
 * Drawables of the image picker's tiles: the background of a tile's selection number.
 */
public final class Drawables {
    public static final int selectedBackground = R.drawable.selected_background;
    public static final int unselectedBackground = R.drawable.unselected_background;

    private Drawables() {
    }
}
