package dailyquests;

import is.mdk.app.R;

/**
 * Texts of a daily quest row.
 */
public final class StringResourceIds {
    public static final int daily_quest_progress = R.string.daily_quest_progress;
    public static final int daily_quest_value = R.string.daily_quest_value;

    private StringResourceIds() {
    }
}
