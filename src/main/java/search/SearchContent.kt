/*
 * Immutable bundle of data for the search screen: top users, categories, popular and trending
 * tags, favorites and a banner.
 */
package search

import app.category.Category
import app.explore.ExploreBanner
import app.explore.TopUsersInfoBundle
import paging.ObservableTagList
import `is`.mdk.app.domain.tag.Tag

data class SearchContent(
    val topUsersInfoBundle: TopUsersInfoBundle = TopUsersInfoBundle(),
    val categories: List<Category> = emptyList(),
    val popularTags: ObservableTagList<Tag>,
    val trends: List<Tag>,
    val favorites: List<Tag>,
    val exploreBanner: ExploreBanner
) {

    /**
     * True when no categories were supplied, including the empty default.
     */
    val isCategoriesEmpty: Boolean
        get() = categories.isEmpty()

    fun hasTopUsersInfo(): Boolean {
        return topUsersInfoBundle.isTopEmpty()
    }
}
