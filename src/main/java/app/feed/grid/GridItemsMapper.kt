/*
 * Turns the presenter's feed entries into grid items. Each post is wrapped in a PostUi together
 * with its mapped title, and its query is kept alongside. Item order is preserved.
 */
package app.feed.grid

import app.feed.FeedPresenter2
import app.feed.model.FeedQuery
import app.feed.render.PostViewMapper
import app.mapper.Mapping as Mappers
import app.post4.PostUi

class GridItemsMapper(private val titleMapper: PostViewMapper) : Mappers.Mapper<FeedPresenter2, List<Pair<PostUi, FeedQuery>>> {
    override fun map(model: FeedPresenter2): List<Pair<PostUi, FeedQuery>> =
        model.buildFeedItems().map { PostUi(it.first, titleMapper.map(it.first)) to it.second }
}
