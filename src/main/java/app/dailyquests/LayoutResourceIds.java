/*
 * Layout resource ids: four fixed int literals plus the view_daily_quest entry taken from
 * R.layout.
 */
package app.dailyquests;

public final class LayoutResourceIds {
    public static final int layoutA = 2131558438;
    public static final int layoutB = 2131558567;
    public static final int layoutC = 2131558568;
    public static final int layoutD = 2131558569;
    public static final int view_daily_quest = is.mdk.app.R.layout.view_daily_quest;
}
