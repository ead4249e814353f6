/*
 * Holds string ids for the carousel page counter and for each feed sort option. Each field only
 * copies an existing string id.
 */
package app.resource;

/**
 * Texts of the post carousel and of the feed sort control.
 */
public final class CarouselStrings {
    public static final int pageCounter = R.string.page_counter;
    public static final int sortComplaints = R.string.sort_complaints;
    public static final int sortHot = R.string.sort_hot;
    public static final int sortInteresting = R.string.sort_interesting;
    public static final int sortNew = R.string.sort_new;
    /**
     * The top sort has a plain sortTop plus separate All, Day, Week and Month ids, one string per
     * time window.
     */
    public static final int sortTop = R.string.sort_top;
    public static final int sortTopAll = R.string.sort_top_all;
    public static final int sortTopDay = R.string.sort_top_day;
    public static final int sortTopMonth = R.string.sort_top_month;
    public static final int sortTopWeek = R.string.sort_top_week;
}
