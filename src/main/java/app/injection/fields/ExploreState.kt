/*
 * Holds everything the explore screen renders: the paged tag list, the non-paged favorites and
 * trends lists, categories, the banner and top-user data. The presenter writes these fields as
 * pages load and passes the whole object to the view. Derived getters such as isContentEmpty and
 * sortedTagsWithCoins compute their values again on each read.
 */
package app.injection.fields

import app.category.Category
import app.explore.ExploreBanner
import app.explore.TopUsersInfoBundle
import app.time.TimeFormatter
import app.ui.topusers.TopUsersInfoUi
import paging.ObservableTagList
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.TopUser
import pagination.filter
import state.BaseState

class ExploreState :
    BaseState() {
    /**
     * Orders tags by coin amount, highest first; the arguments to compareValues are swapped to
     * reverse the order.
     */
    private class CoinDescComparator :
        Comparator<Tag> {
        override fun compare(
            obj1: Tag,
            obj2: Tag
        ): Int =
            compareValues(
                obj2.coin.amount,
                obj1.coin.amount
            )
    }

    /**
     * Orders users by ascending topPlace, so place 1 comes first.
     */
    private class UserRankComparator :
        Comparator<TopUser> {
        override fun compare(
            obj1: TopUser,
            obj2: TopUser
        ): Int =
            compareValues(
                obj1.topPlace,
                obj2.topPlace
            )
    }

    val minLevel: Int
        get() = 1

    val minRank: Int
        get() = 1

    private var _topUsers =
        TopUsersInfoUi()

    var topUsersInfo = TopUsersInfoBundle()

    val topUsers: TopUsersInfoUi
        get() = _topUsers

    private var timeToResetUpdatedAtSeconds: Long = 0

    val hasTopUsers: Boolean
        get() = !topUsersInfo.isTopEmpty()

    // Avatars of the first three users by top place
    private fun calculateTopUsers(): List<String> =
        topUsersInfo.currentTop.users.asSequence().sortedWith(UserRankComparator()).map { topUser: TopUser ->
            topUser.avatarUrl
        }.take(3).toList()

    /**
     * Stores the bundle, rebuilds the UI model from the top three avatars, and records the time to
     * reset in whole seconds; for example 90500 ms gives 90 through integer division.
     */
    fun updateTopUsers(topUsersInfoBundle: TopUsersInfoBundle) {
        topUsersInfo = topUsersInfoBundle
        val timeToReset =
            TimeFormatter
                .millisSince(topUsersInfoBundle.timeToReset)
        _topUsers =
            TopUsersInfoUi(
                calculateTopUsers(),
                timeToReset
            )
        timeToResetUpdatedAtSeconds =
            timeToReset / 1000
    }

    val tags: ObservableTagList<Tag> =
        ObservableTagList.empty()

    var popularTags: ArrayList<Tag> =
        ArrayList()

    var searchTags: ArrayList<Tag> =
        ArrayList()

    /**
     * Built again on each read: tags with a non-zero coin amount, sorted highest first when there
     * are at least two.
     */
    val sortedTagsWithCoins: ObservableTagList<Tag>
        get() =
            tags
                .filter { it.coin.amount != 0.0f }
                .also { obs ->
                    if (obs.size > 1) obs.sortWith(CoinDescComparator())
                }

    /**
     * True only when all four lists are empty; the presenter uses it to pick the empty state and
     * the full-screen error states.
     */
    val isContentEmpty: Boolean
        get() = popularTags.isEmpty() && searchTags.isEmpty() && tags.isEmpty() && banners.isEmpty()

    val isTagsLoaded: Boolean
        get() = tags.canGetMore()

    val isAppending: Boolean
        get() = false

    val isPagingExhausted: Boolean
        get() = pagingInfo.isActive

    val shouldRefresh: Boolean
        get() = true

    var pagingInfo: ExploreBanner =
        ExploreBanner()

    var banners: List<Category> = emptyList()

    private companion object
}
