/*
 * Drawable resource ids of the shared widgets as static constants: four top frames, an avatar
 * border, category badge backgrounds in full and compact forms, a tab bar item background, rocket
 * icons for the selected and unselected states and a compound button background. The private
 * constructor keeps the class from being instantiated.
 */
package format;

import is.mdk.app.R;

/**
 * Drawable resources of the shared widgets.
 */
public final class DrawableRes {
    public static final int top_frame_first = R.drawable.top_frame_first;
    public static final int top_frame_second = R.drawable.top_frame_second;
    public static final int top_frame_third = R.drawable.top_frame_third;
    public static final int top_frame_other = R.drawable.top_frame_other;
    public static final int avatar_rare_border = R.drawable.avatar_rare_border;
    public static final int category_badge_background = R.drawable.category_badge_background;
    public static final int category_badge_background_compact = R.drawable.category_badge_background_compact;
    public static final int tab_bar_item_background = R.drawable.tab_bar_item_background;

    private DrawableRes() {
    }
    public static final int rocket_selected = R.drawable.rocket_selected;
    public static final int rocket_unselected = R.drawable.rocket_unselected;
    public static final int compound_button_background = R.drawable.compound_button_background;
}
