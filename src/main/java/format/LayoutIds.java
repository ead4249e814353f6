package format;

import is.mdk.app.R;

/**
 * Layout ids of the base UI widgets.
 */
public final class LayoutIds {
    public static final int imageButtonBar = R.layout.image_button_bar;
}
