package app.user.boost;

import is.mdk.app.R;

/**
 * Texts of the user activity screen: the sheet's title and the four activity cards.
 */
public final class StringIds {
    public static final int userActivityTitle = R.string.user_activity_title;
    public static final int firstActivityTitle = R.string.user_activity_first_title;
    public static final int firstActivityDescription = R.string.user_activity_first_description;
    public static final int secondActivityTitle = R.string.user_activity_second_title;
    public static final int secondActivityDescription = R.string.user_activity_second_description;
    public static final int thirdActivityTitle = R.string.user_activity_third_title;
    public static final int thirdActivityDescription = R.string.user_activity_third_description;
    public static final int fourthActivityTitle = R.string.user_activity_fourth_title;
    public static final int fourthActivityDescription = R.string.user_activity_fourth_description;
}
