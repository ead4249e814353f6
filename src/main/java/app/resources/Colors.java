package app.resources;

import is.mdk.app.R;

/**
 * Colour resources of the post editor's paragraphs: a picked-up paragraph, a resting one, a drop placeholder.
 */
public final class Colors {
    public static final int selected = R.color.highlight;
    public static final int normal = R.color.background;
    public static final int placeholder = R.color.placeholder;

    private Colors() {
    }
}
