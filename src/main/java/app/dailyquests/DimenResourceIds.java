/*
 * Dimension resource ids for the daily quest star text: three fixed int literals plus three
 * entries taken from the app's R.dimen class.
 */
package app.dailyquests;

public final class DimenResourceIds {
    public static final int dimenA = 2131165359;
    public static final int dimenB = 2131165362;
    public static final int dimenC = 2131165497;
    public static final int daily_quest_star_text_size = is.mdk.app.R.dimen.daily_quest_star_text_size;
    public static final int daily_quest_star_text_size_done = is.mdk.app.R.dimen.daily_quest_star_text_size_done;
    public static final int daily_quest_star_text_size_large_value = is.mdk.app.R.dimen.daily_quest_star_text_size_large_value;
}
