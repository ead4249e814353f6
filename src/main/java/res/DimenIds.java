/*
 * Holds R.dimen resource ids under short names for screen margins and for sizing images in
 * comments. The values are ids, to be resolved into pixels through Resources.
 */
package res;

import is.mdk.app.R;

/**
 * Dimension resources of the screens.
 */
public final class DimenIds {
    public static final int topMargin = R.dimen.top_margin;
    public static final int bottomMargin = R.dimen.bottom_margin;
    public static final int comment_image_corner_radius = R.dimen.comment_image_corner_radius;
    public static final int comment_image_media_height = R.dimen.comment_image_media_height;
    public static final int comment_image_media_margin = R.dimen.comment_image_media_margin;
    public static final int comment_image_media_peek = R.dimen.comment_image_media_peek;

    /**
     * No instances; only the static ids are used.
     */
    private DimenIds() {
    }
}
