/*
 * Int resource ids for the daily quests screen: four fixed literals, two string ids and seven view
 * ids, all read as plain ints by callers.
 */
package app.dailyquests;

public final class IdResourceIds {
    public static final int idA = 2131820859;
    public static final int idB = 2131820860;
    public static final int idC = 2131821268;
    public static final int idD = 2131821472;
    /**
     * These two come from R.string rather than R.id, so they belong in string lookups, not view
     * lookups.
     */
    public static final int dailyQuestsTitle = is.mdk.app.R.string.daily_quests_title;
    public static final int dailyQuestsHeader = is.mdk.app.R.string.daily_quests_header;
    public static final int daily_quest_container = is.mdk.app.R.id.daily_quest_container;
    public static final int daily_quest_title_tv = is.mdk.app.R.id.daily_quest_title_tv;
    public static final int daily_quest_body_tv = is.mdk.app.R.id.daily_quest_body_tv;
    public static final int daily_quest_progress_tv = is.mdk.app.R.id.daily_quest_progress_tv;
    public static final int daily_quest_approved_iv = is.mdk.app.R.id.daily_quest_approved_iv;
    public static final int daily_quest_pv = is.mdk.app.R.id.daily_quest_pv;
    public static final int daily_quest_star_bgv = is.mdk.app.R.id.daily_quest_star_bgv;
}
