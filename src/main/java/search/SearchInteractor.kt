package search

import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import explore.ExploreContent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.Tag
import app.tags2.TagsContainer

/**
 * Boards looked up by id or url, and support of a board with coins.
 */
class SearchInteractor(
    connectionProvider: ConnectionProvider,
    private val searchRepository: SearchRepository
) : CachedDataLoader(connectionProvider) {

    fun fetchBoardById(boardId: Long): Single<Tag> = searchRepository.getBoardById(boardId)

    fun fetchBoardByUrl(url: String): Single<Tag> = searchRepository.getBoardByUrl(url)

    fun supportBoard(boardId: Long, amount: Int): Completable = searchRepository.donate(boardId, amount)

    /**
     * Content of the explore screen: top users, a page of popular boards, trends, favorites and
     * the banner.
     */
    fun getExploreContent(limit: Int, offset: Int, coins: Int, favorites: Int, region: Int?): Observable<ExploreContent> =
        searchRepository.getExploreContent(limit, offset, coins, favorites, region)

    /**
     * The first page of the boards that match [query] among the user's boards and among the
     * others, as a pair in that order.
     */
    fun searchForTags(query: String): Observable<Pair<TagsContainer, TagsContainer>> =
        Observable.zip(
            searchRepository.searchTags(query, SEARCH_PAGE_SIZE, 0, 0),
            searchRepository.searchTags(query, SEARCH_PAGE_SIZE, 0, 1),
            { own, others -> own to others })

    /**
     * A page of the boards that match [query]: among the user's boards when [foreign] is false,
     * among the others when true, all of them when null.
     */
    fun searchTags(query: String?, offset: Int, foreign: Boolean?): Observable<TagsContainer> =
        searchRepository.searchTags(query.orEmpty(), SEARCH_PAGE_SIZE, offset, foreign?.let { if (it) 1 else 0 })

    private companion object {
        const val SEARCH_PAGE_SIZE = 20
    }
}
