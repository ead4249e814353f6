package app.resource;

import is.mdk.app.R;

/**
 * Label colors of the post screens.
 */
public final class LabelColor {
    public static final int enabled = R.color.post_type_label_enabled;
    public static final int disabled = R.color.post_type_label_disabled;
}
