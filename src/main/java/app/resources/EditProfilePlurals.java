package app.resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditProfilePlurals {
    public static final int postsCount = R.plurals.posts_count;

    private EditProfilePlurals() {
    }
}
