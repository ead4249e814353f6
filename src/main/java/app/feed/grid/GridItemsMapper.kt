package app.feed.grid

import app.feed.FeedPresenter2
import app.feed.model.FeedQuery
import app.feed.render.PostViewMapper
import app.mapper.Mappers
import app.post4.PostUi

internal class GridItemsMapper(private val titleMapper: PostViewMapper) : Mappers.Mapper<FeedPresenter2, List<Pair<PostUi, FeedQuery>>> {
    /**
     * Titles are computed here per post; each post keeps the query it was built with.
     */
    override fun map(model: FeedPresenter2): List<Pair<PostUi, FeedQuery>> =
        model.buildFeedItems().map { PostUi(it.first, titleMapper.mapTitle(it.first)) to it.second }
}
