/*
 * Describes which feed to load: a FeedSource naming the screen and ordering, an optional time
 * period, search text, an owner id and category ids. Each derived flag is computed on read from
 * the current type, so reassigning type changes every flag at once. FeedSource pairs each
 * screen-specific source with a FeedType ordering, and its companion picks the source for a given
 * screen and ordering. TimePeriod gives each period its length in seconds. The query is
 * Serializable, so it can be passed between components as a whole.
 */
package app.feed.model

import java.io.Serializable

/**
 * ownerId defaults to -1 when no owner is given, and communityId returns it unchanged.
 */
class FeedQuery(
    var type: FeedSource,
    var period: TimePeriod? = null,
    var search: String = "",
    val ownerId: Long = -1,
    var categories: List<Long> = emptyList()
) : Serializable {
    /**
     * Drops the period for non-TOP feeds: HOME_HOT with WEEK yields null, while HOME_TOP with WEEK
     * yields WEEK.
     */
    val periodIfTop: TimePeriod? get() = if (isTopFeed) period else null

    /**
     * Checks the ordering, not the screen, so every *_TOP source counts, from HOME_TOP to
     * COMMUNITY_TOP.
     */
    val isTopFeed: Boolean get() = type.feedType == FeedType.TOP
    val isInteresting: Boolean get() = type.feedType == FeedType.INTERESTING
    val isComplaints: Boolean get() = type.feedType == FeedType.COMPLAINTS

    val isProfileFavs: Boolean get() = type == FeedSource.MY_PROFILE_FAVS || type == FeedSource.OTHER_PROFILE_FAVS
    val isHomeFeed: Boolean get() = type == FeedSource.HOME_HOT || type == FeedSource.HOME_NEW ||
        type == FeedSource.HOME_TOP || type == FeedSource.POPULAR_HOT ||
        type == FeedSource.POPULAR_NEW || type == FeedSource.POPULAR_TOP
    /**
     * ROCKET_POSTS counts as one of the own posts feeds even though its name differs, so profile
     * and hasHeader are true for it too.
     */
    val isMyPosts: Boolean get() = type == FeedSource.MY_POSTS_HOT || type == FeedSource.MY_POSTS_NEW ||
        type == FeedSource.MY_POSTS_TOP || type == FeedSource.ROCKET_POSTS

    val isMyPostsHot: Boolean get() = type == FeedSource.MY_POSTS_HOT

    /** The own posts feed, where the empty list offers creating a post. */
    val profile: Boolean get() = isMyPosts

    /** Board and profile feeds are shown under their page's header. */
    val hasHeader: Boolean get() = type == FeedSource.COMMUNITY_HOT || type == FeedSource.COMMUNITY_NEW ||
        type == FeedSource.COMMUNITY_TOP || isMyPosts || isProfileFavs ||
        type == FeedSource.OTHER_PROFILE_HOT || type == FeedSource.OTHER_PROFILE_NEW || type == FeedSource.OTHER_PROFILE_TOP

    /** The home and popular feeds are pages of the tabbed main feed. */
    val hasTabs: Boolean get() = isHomeFeed

    /** Complaints can be sent from the complaints queue. */
    val isClaimEnabled: Boolean get() = isComplaints

    /** Board of a board feed: its owner. */
    fun communityId(): Long = ownerId

    override fun toString(): String {
        return "type=$type, " +
            "period=$period, " +
            "search=$search, " +
            "ownerId=$ownerId, " +
            "categories=$categories"
    }


    enum class TimePeriod(val timeInSec: Int) {
        DAY(24 * 60 * 60),
        WEEK(7 * 24 * 60 * 60),
        /**
         * 30 days: 30 × 86,400 = 2,592,000 seconds.
         */
        MONTH(30 * 24 * 60 * 60),
        ALL(-1);

        companion object {
            /**
             * Cached once because values() returns a new array on each call.
             */
            private val values = TimePeriod.values()

            /**
             * Returns null when no period matches, e.g. 3600, while -1 resolves to ALL.
             */
            fun fromTimeInSec(timeInSec: Int) =
                values.find {
                    it.timeInSec == timeInSec
                }
        }
    }

    enum class FeedSource(val feedType: FeedType) {
        HOME_HOT(FeedType.HOT),
        HOME_NEW(FeedType.NEW),
        HOME_TOP(FeedType.TOP),

        POPULAR_HOT(FeedType.HOT),
        POPULAR_NEW(FeedType.NEW),
        POPULAR_TOP(FeedType.TOP),

        SEARCH(FeedType.HOT),
        MY_POSTS_HOT(FeedType.HOT),
        MY_POSTS_NEW(FeedType.NEW),
        MY_POSTS_TOP(FeedType.TOP),

        OTHER_PROFILE_HOT(FeedType.HOT),
        OTHER_PROFILE_NEW(FeedType.NEW),
        OTHER_PROFILE_TOP(FeedType.TOP),

        MY_PROFILE_FAVS(FeedType.HOT),
        OTHER_PROFILE_FAVS(FeedType.HOT),
        ROCKET_POSTS(FeedType.HOT),

        COMMUNITY_HOT(FeedType.HOT),
        COMMUNITY_NEW(FeedType.NEW),
        COMMUNITY_TOP(FeedType.TOP),

        CATEGORY_POSTS(FeedType.HOT),

        COMPLAINTS(FeedType.COMPLAINTS),
        INTERESTING(FeedType.INTERESTING);


        companion object {
            /**
             * Maps an ordering to the home source. COMPLAINTS and INTERESTING have no home variant
             * and map to their shared sources, and any other value such as UNDEFINED falls back to
             * HOME_HOT.
             */
            fun forHome(feedType: FeedType) = when (feedType) {
                FeedType.HOT -> HOME_HOT
                FeedType.NEW -> HOME_NEW
                FeedType.TOP -> HOME_TOP
                FeedType.COMPLAINTS -> COMPLAINTS
                FeedType.INTERESTING -> INTERESTING
                else -> HOME_HOT
            }

            fun forPopular(feedType: FeedType) = when (feedType) {
                FeedType.HOT -> POPULAR_HOT
                FeedType.NEW -> POPULAR_NEW
                FeedType.TOP -> POPULAR_TOP
                FeedType.COMPLAINTS -> COMPLAINTS
                FeedType.INTERESTING -> INTERESTING
                else -> POPULAR_HOT
            }

            /**
             * There is no complaints or interesting variant here, so those orderings fall back to
             * MY_POSTS_HOT, as does UNDEFINED.
             */
            fun forMyPosts(feedType: FeedType) = when (feedType) {
                FeedType.HOT -> MY_POSTS_HOT
                FeedType.NEW -> MY_POSTS_NEW
                FeedType.TOP -> MY_POSTS_TOP
                else -> MY_POSTS_HOT
            }

            fun forOtherProfile(feedType: FeedType) = when (feedType) {
                FeedType.HOT -> OTHER_PROFILE_HOT
                FeedType.NEW -> OTHER_PROFILE_NEW
                FeedType.TOP -> OTHER_PROFILE_TOP
                else -> OTHER_PROFILE_HOT
            }

            /**
             * Keeps COMPLAINTS, but INTERESTING falls back to COMMUNITY_HOT.
             */
            fun forCommunity(feedType: FeedType) = when (feedType) {
                FeedType.HOT -> COMMUNITY_HOT
                FeedType.NEW -> COMMUNITY_NEW
                FeedType.TOP -> COMMUNITY_TOP
                FeedType.COMPLAINTS -> COMPLAINTS
                else -> COMMUNITY_HOT
            }
        }
    }
}
