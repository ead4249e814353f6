package resource;

import is.mdk.app.R;

/**
 * Colors of the post action row.
 */
public final class Colors {
    public static final int rocketCountText = R.color.rocket_count_text;
}
