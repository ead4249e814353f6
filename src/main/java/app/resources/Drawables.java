package app.resources;

import is.mdk.app.R;

/**
 * Drawable resources of the post editor's paragraphs.
 */
public final class Drawables {
    public static final int placeholder = R.drawable.placeholder;

    private Drawables() {
    }
}
