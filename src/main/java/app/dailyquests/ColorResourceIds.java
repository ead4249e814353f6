/*
 * Color resource ids for the daily quests screen: four fixed int literals, two swipe-refresh
 * aliases of them, and two entries taken from R.color.
 */
package app.dailyquests;

public final class ColorResourceIds {
    public static final int colorA = 2131099748;
    public static final int colorB = 2131099751;
    public static final int colorC = 2131099976;
    public static final int colorD = 2131100009;
    /**
     * These aliases hold the same values as colorA and colorB.
     */
    public static final int swipeRefreshFirst = colorA;
    public static final int swipeRefreshSecond = colorB;
    public static final int daily_quest_star_text = is.mdk.app.R.color.daily_quest_star_text;
    public static final int daily_quest_star_text_done = is.mdk.app.R.color.daily_quest_star_text_done;
}
