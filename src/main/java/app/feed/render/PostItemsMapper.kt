/*
 * Flattens the presenter's display list into post view states, each post expanding to whatever
 * items the content builder returns.
 */
package app.feed.render

import app.feed.FeedPresenter2
import app.feed.state.PostViewState
import app.mapper.Mapping

class PostItemsMapper(
        private val postMapper: PostContentBuilder
) : Mapping.Mapper<FeedPresenter2, List<PostViewState>> {

    override fun map(psm: FeedPresenter2): List<PostViewState> {
        // On a board screen only posts from the feed's current community are kept. Otherwise every
        // post passes.
        val posts = psm.buildDisplayList().filter {
            !psm.isBoardScreen || (it.community.id == psm.feedContent.communityId())
        }
        val viewStates = arrayListOf<PostViewState>()
        posts.forEach { post ->
            viewStates.addAll(postMapper.buildItems(post, psm))
        }
        return viewStates
    }
}
