package res;

import is.mdk.app.R;

/**
 * Icons of the board chooser: the close button and the query field's board mark.
 */
public final class DrawableIds {
    public static final int closeIcon = R.drawable.close_icon;
    public static final int tagIcon = R.drawable.board_tag_icon;

    private DrawableIds() {
    }
}
