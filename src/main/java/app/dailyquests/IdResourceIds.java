package app.dailyquests;

/**
 * View id resource IDs that must match the generated resource table.
 */
public final class IdResourceIds {
    public static final int idA = 2131820859;
    public static final int idB = 2131820860;
    public static final int idC = 2131821268;
    public static final int idD = 2131821472;
}
