package app.resource;

import is.mdk.app.R;

/**
 * Layout resource ids of the post screens.
 */
public final class Layouts {
    public static final int post_toolbar = R.layout.post_toolbar;
}
