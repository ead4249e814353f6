package format;

import is.mdk.app.R;

/**
 * Dimension resources of the shared widgets.
 */
public final class DimenRes {
    public static final int starIconSize = R.dimen.star_icon_size;
    public static final int visibleRangeOffset = R.dimen.visible_range_offset;

    private DimenRes() {
    }
    public static final int compound_button_size = R.dimen.compound_button_size;
    public static final int text_field_text_size = R.dimen.text_field_text_size;
}
