/*
 * Plural string ids for the counts in notification lists, held as constants that match the
 * R.plurals names; the class cannot be instantiated.
 */
package app.main;

import is.mdk.app.R;

/**
 * Plural string ids of the notification lists.
 */
public final class Plurals {
    public static final int followerCount = R.plurals.follower_count;
    public static final int followingFavs = R.plurals.following_favs;
    public static final int followingPosts = R.plurals.following_posts;
    public static final int notificationsCount = R.plurals.notifications_count;

    private Plurals() {
    }
}
