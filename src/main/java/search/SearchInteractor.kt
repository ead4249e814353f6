package search

import paging.ObservableTagList
import `is`.mdk.app.domain.user.UserBrief
import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import app.tags2.TagsContainer
import explore.ExploreContent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.i_network.response.bord.BoardBalance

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
     * A page of the boards whose name or url holds [query]; [foreign] picks the boards the user
     * follows (false) or the others (true), null all of them.
     */
    fun searchTags(query: String, offset: Int = 0, foreign: Boolean? = null): Observable<TagsContainer> =
        searchRepository.getTags(query, PAGE_SIZE, offset, foreign?.let { if (it) 1 else 0 })

    /** The first page of both sections for [query]: the followed boards and the others. */
    fun searchForTags(query: String): Observable<Pair<TagsContainer, TagsContainer>> =
        Observable.zip(searchTags(query, foreign = false), searchTags(query, foreign = true)) { own, other -> own to other }

    private companion object {
        const val PAGE_SIZE = 40
    }
    /** A page of [limit] users whose name holds [query], from [offset]. */
    fun searchUsers(query: String?, limit: Int, offset: Int): Observable<ObservableTagList<UserBrief>> =
        searchRepository.getUsers(query.orEmpty(), limit, offset)

    /** The fund of a board: donations received, awards sent and moderators paid. */
    fun getBalance(boardId: Long): Single<BoardBalance> = searchRepository.getBoardBalance(boardId)
}
