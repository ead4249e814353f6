/*
 * Gives the friends screen's string resource ids as named constants; each field holds the same int
 * as its generated R.string entry, so code can refer to the strings by these names.
 */
package friends;

import is.mdk.app.R;

/** String resource ids of the friends screen. */
public final class FriendsStrings {
    public static final int friends_earned_amount = R.string.friends_earned_amount;
    public static final int friends_earned_in_month = R.string.friends_earned_in_month;
    public static final int friends_header_new = R.string.friends_header_new;
    public static final int friends_header_week = R.string.friends_header_week;
    public static final int friends_header_month = R.string.friends_header_month;
    public static final int friends_header_earlier = R.string.friends_header_earlier;
}
