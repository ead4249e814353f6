package resources;

import is.mdk.app.R;

/**
 * Colours of the balance screens' messages and texts.
 */
public final class ColorResources {
    public static final int messageColor = R.color.accent;

    private ColorResources() {
    }
    /** Buy coins: its refresh spinner and menu icon. */
    public static final int primaryColor = R.color.primary;
    public static final int secondaryColor = R.color.accent_secondary;
}
