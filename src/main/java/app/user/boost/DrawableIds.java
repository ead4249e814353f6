package app.user.boost;

import is.mdk.app.R;

/**
 * Backgrounds and icons of the user activity hint cards, by the hint's icon type.
 */
public final class DrawableIds {
    public static final int hintBackground0 = R.drawable.hint_background_0;
    public static final int hintIcon0 = R.drawable.hint_icon_0;
    public static final int hintBackground1 = R.drawable.hint_background_1;
    public static final int hintIcon1 = R.drawable.hint_icon_1;
    public static final int hintBackground2 = R.drawable.hint_background_2;
    public static final int hintIcon2 = R.drawable.hint_icon_2;
    public static final int hintBackground3 = R.drawable.hint_background_3;
    public static final int hintIcon3 = R.drawable.hint_icon_3;
    public static final int hintBackground4 = R.drawable.hint_background_4;
    public static final int hintIcon4 = R.drawable.hint_icon_4;
    public static final int hintBackground100 = R.drawable.hint_background_100;
    public static final int hintIcon100 = R.drawable.hint_icon_100;
}
