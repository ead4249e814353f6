package app.user.boost;

import is.mdk.app.R;

/**
 * Bar drawables of the four activity cards: the track (primary) and the filled part (secondary).
 */
public final class ActivityRes {
    public static final int firstActivityPrimary = R.drawable.activity_track_1;
    public static final int firstActivitySecondary = R.drawable.activity_fill_1;
    public static final int secondActivityPrimary = R.drawable.activity_track_2;
    public static final int secondActivitySecondary = R.drawable.activity_fill_2;
    public static final int thirdActivityPrimary = R.drawable.activity_track_3;
    public static final int thirdActivitySecondary = R.drawable.activity_fill_3;
    public static final int fourthActivityPrimary = R.drawable.activity_track_4;
    public static final int fourthActivitySecondary = R.drawable.activity_fill_4;
}
