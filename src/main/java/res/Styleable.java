package res;

import is.mdk.app.R;

/**
 * Attributes of the app's own views.
 */
public final class Styleable {
    /**
     * Pass this array to obtainStyledAttributes, then read horizontalMargin from the returned
     * TypedArray at the index held by the field below.
     */
    public static final int[] CommentImageMediaView = R.styleable.CommentImageMediaView;
    public static final int CommentImageMediaView_horizontalMargin = R.styleable.CommentImageMediaView_horizontalMargin;

    private Styleable() {
    }
}
