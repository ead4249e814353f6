package app.user.boost;

import is.mdk.app.R;

/**
 * Layouts of the user activity screen and its boosts sheet (app/ui/binding2).
 */
public final class LayoutIds {
    public static final int imageButtonLayout = R.layout.user_activity_image_button;
    public static final int imageTextLayout = R.layout.user_activity_image_text;
    public static final int recyclerLayout = R.layout.user_activity_recycler;
    public static final int singleTextLayout = R.layout.user_activity_single_text;
    public static final int textScrollLayout = R.layout.user_activity_text_scroll;
    public static final int twoTextLayout = R.layout.user_activity_two_text;
    public static final int hintItem = R.layout.hint_item;
    public static final int pagesLayout = R.layout.user_activity_pages;
}
