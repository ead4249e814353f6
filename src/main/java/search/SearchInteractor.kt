package search

import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import explore.ExploreContent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.Tag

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
}
