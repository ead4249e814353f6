/*
 * Model of the profile favorites carousel: holds the user and a page of posts, builds the feed
 * query for them and derives what the view shows.
 */
package `is`.mdk.app.f_profile.profile.widget.favorites

import paging.ObservableTagList
import app.feed.model.FeedQuery
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetModel
import app.tokens.LoadStates
import pagination.emptyPage
import app.post.Post

class FavoritesModel : ProfileWidgetModel() {

    /**
     * When true the view hides the whole widget.
     */
    var isLoading = false
    var user = User()

    private val postType
        get() = if (user.isMe) FeedQuery.FeedSource.MY_PROFILE_FAVS else FeedQuery.FeedSource.OTHER_PROFILE_FAVS

    var posts: ObservableTagList<Post> = emptyPage()

    val isNotLoading get() = !isLoading
    val shouldRenderPosts get() = getLoadState() != LoadStates.loading()

    override fun hasContent() = posts.isNotEmpty()

    fun buildRequest() = FeedQuery(
        type = postType,
        ownerId = user.id
    )

    /**
     * Index of the last shown post, -1 when there are none; with 40 posts it is 14.
     */
    val lastPosition get() = visiblePosts.size - 1
    val postCount get() = posts.totalCount

    // The carousel shows at most the first 15 posts
    val visiblePosts: List<Post> get() = posts.take(15)
    val hasFavorites get() = user.favoritesCount > 0
}
