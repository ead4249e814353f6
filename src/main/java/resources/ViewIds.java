/*
 * Gives the child view ids of the inflated list items readable names. Each field copies one R.id
 * value used to find a view inside an item.
 */
package resources;

import is.mdk.app.R;

/**
 * View ids of the list items of the tag and board lists.
 */
public final class ViewIds {
    public static final int avatar = R.id.avatar;
    public static final int icon = R.id.icon;
    public static final int nameText = R.id.name_text;
    /**
     * Kept apart from subtitleText below: the two name different view ids, so one layout can hold
     * both.
     */
    public static final int subtitleTextAlt = R.id.subtitle_text_alt;
    public static final int dateText = R.id.date_text;
    public static final int moreButton = R.id.more_button;
    public static final int titleText = R.id.title_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int divider = R.id.divider;
    public static final int infoLayout = R.id.info_layout;
    public static final int countText = R.id.count_text;
    public static final int actionButton = R.id.action_button;

    private ViewIds() {
    }
}
