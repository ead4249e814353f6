package search

import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import io.reactivex.Completable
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
}
