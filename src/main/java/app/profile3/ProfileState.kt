/*
 * Holds the mutable state of one profile screen: the user, counters, banner, posts filter, tab
 * index and flags. The presenter sets these values and the fragment reads them in onRender. Some
 * getters read fields of the latest Profile rather than stored values. The tab index together with
 * isOwnProfile decides which feed source is used and how many tabs are shown.
 */
package app.profile3

import app.feed.model.FeedQuery
import app.feed.model.FeedType
import app.friends.FriendsInfo
import screenmodel.RefreshableScreenModel as ScreenModel
import app.state.BooleanValue
import app.userinfo.UserTopInfo
import `is`.mdk.app.domain.user.Profile
import `is`.mdk.app.domain.user.ProfileBanner
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserActivity

class ProfileState(
    userId: Long,
    isPrimary: Boolean,
) : ScreenModel() {
    private var isOwnProfile: Boolean = false
    private var hasReferral: Boolean = false
    private var refreshing: Boolean = false
    private var balance: BooleanValue = BooleanValue(false)
    private var postsFilter: UserTopInfo = UserTopInfo()
    private var userSettings: ProfileBanner = ProfileBanner()
    /**
     * Starts on the HOT feed with no time period until setPostsPage is called.
     */
    private var postsPage: Pair<FeedType, FeedQuery.TimePeriod?> = FeedType.HOT to null
    private var userCounters: Profile = Profile()
    /**
     * Given at construction and has no setter, so it stays fixed for this state.
     */
    private var isPrimary: Boolean = isPrimary
    private var isBlocked = false
    private var activity: UserActivity? = null
    private var user: User? = null
    private var userId: Long = userId
    private var tags: FriendsInfo? = null
    private var tabIndex: Int = 0

    /**
     * Set once the posts of the profile were shown, so the screen view is tracked as the posts
     * screen.
     */
    var isPostsLoaded: Boolean = false


    /**
     * Maps the tab index to a feed source. For example, index 0 on another user's profile gives
     * OTHER_PROFILE_HOT, index 1 gives ROCKET_POSTS, and any other index gives null.
     */
    fun getPostsKind(): FeedQuery.FeedSource? {
        return when (tabIndex) {
            0 -> {
                if (isOwnProfile) FeedQuery.FeedSource.MY_POSTS_HOT
                else FeedQuery.FeedSource.OTHER_PROFILE_HOT
            }

            1 -> FeedQuery.FeedSource.ROCKET_POSTS
            else -> null
        }
    }

    /**
     * Gives 3 for the own profile and 1 otherwise.
     */
    fun getVisibleTabCount() = if (isOwnProfile) 3 else 1

    fun updatePostsFilter(currentTopInfo: UserTopInfo) {
        this.postsFilter = currentTopInfo
    }

    fun updateUserCounters(profile: Profile) {
        this.userCounters = profile
    }

    fun updateUserSettings(userSettings: ProfileBanner) {
        this.userSettings = userSettings
    }

    fun setPostsPage(postsPage: Pair<FeedType, FeedQuery.TimePeriod?>) {
        this.postsPage = postsPage
    }

    fun setBlocked(blocked: Boolean) {
        this.isBlocked = blocked
    }

    fun hasReferral() = this.hasReferral

    fun setHasReferral(hasReferralCode: Boolean) {
        this.hasReferral = hasReferralCode
    }

    fun getUser() = this.user

    fun getActivity() = this.activity

    fun setUser(user: User?) {
        this.user = user
    }

    fun setActivity(userActivity: UserActivity?) {
        this.activity = userActivity
    }

    fun isRefreshing() = this.refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun getUserId() = this.userId

    fun setUserId(uid: Long) {
        this.userId = uid
    }

    fun getBalance() = this.balance

    fun setBalance(booleanValue: BooleanValue) {
        this.balance = booleanValue
    }

    fun isOwnProfile() = this.isOwnProfile

    fun setOwnProfile(ownProfile: Boolean) {
        this.isOwnProfile = ownProfile
    }

    fun isPrimary() = this.isPrimary

    /**
     * These getters read the current userCounters, so they change only when updateUserCounters
     * replaces it.
     */
    fun getAverageRating() = userCounters.coinBalance
    fun getPercentile() = userCounters.referralEarned

    fun getTabIndex() = this.tabIndex

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    fun getTags() = this.tags
    fun setTags(tags: FriendsInfo?) {
        this.tags = tags


    }

    fun getPostsFilter() = postsFilter
    fun getUserSettings() = userSettings

    fun getPostsPage() = postsPage

    /**
     * Also read live from userCounters, like the getters above.
     */
    fun getCity() = userCounters.referralCode
    fun getFollowedCount() = userCounters.referralCount

}
