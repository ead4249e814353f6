/*
 * Wraps two network APIs for search. Board lookups, explore content, tag searches and user
 * searches go through the search API, while donations and board balances go through the balance
 * API. Each call returns the API's reactive stream, mapping the response through transform() where
 * one is applied. Nothing here subscribes or picks a scheduler.
 */
package search

import app.cache.CacheInterceptor
import paging.ObservableTagList
import `is`.mdk.app.domain.user.UserBrief
import app.network.BaseRepository
import donate.DonateRequest
import app.tags2.TagsContainer
import explore.ExploreContent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.i_balance.BalanceApi
import `is`.mdk.app.i_network.response.bord.BoardBalance
import `is`.mdk.i_search.SearchApi

/**
 * Boards found by id or url, and coins given to a board.
 */
class SearchRepository(
    private val searchApi: SearchApi,
    private val balanceApi: BalanceApi
) : BaseRepository() {

    /**
     * Emits one Tag or fails with the API's error; nothing here adds caching or retry.
     */
    fun getBoardById(boardId: Long): Single<Tag> = searchApi.getBoardById(boardId).map { it.transform() }

    fun getBoardByUrl(url: String): Single<Tag> = searchApi.getBoard(url).map { it.transform() }

    /**
     * Wraps the amount in a DonateRequest body and completes with no value; nothing here checks
     * the amount's sign or range.
     */
    fun donate(boardId: Long, amount: Int): Completable = balanceApi.postDonate(boardId, DonateRequest(amount))

    fun getExploreContent(limit: Int, offset: Int, coins: Int, favorites: Int, region: Int?): Observable<ExploreContent> =
        searchApi.getExploreContent(limit, offset, coins, favorites, region).map { it.transform() }

    /**
     * foreign arrives as null, 0 or 1: SearchInteractor.searchTags turns its Boolean into that
     * form and passes a limit of 40.
     */
    fun getTags(query: String, limit: Int, offset: Int, foreign: Int?): Observable<TagsContainer> =
        searchApi.getTags(query, limit, offset, foreign).map { it.transform() }
    /**
     * Always sends QUERY_MODE_NORMAL as the first argument, the cache mode defined by
     * CacheInterceptor.
     */
    fun getUsers(query: String, limit: Int, offset: Int): Observable<ObservableTagList<UserBrief>> =
        searchApi.getUsers(CacheInterceptor.QUERY_MODE_NORMAL, query, limit, offset).map { it.transform() }

    /**
     * Returns the API's BoardBalance unchanged, with no transform step, unlike the lookups above.
     */
    fun getBoardBalance(boardId: Long): Single<BoardBalance> = balanceApi.getBoardBalance(boardId)
}
