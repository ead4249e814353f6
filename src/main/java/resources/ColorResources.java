package resources;

import is.mdk.app.R;

/**
 * Colours of the balance screens' messages and texts.
 */
public final class ColorResources {
    public static final int messageColor = R.color.accent;

    private ColorResources() {
    }
}
