/*
 * Declares the Retrofit search endpoints. Tag lookup by URL or id returns one TagObj, while
 * explore, tag search and user search return Observable responses paged by limit and offset.
 */
package `is`.mdk.i_search

import `is`.mdk.app.i_network.response.bord.TagObj
import `is`.mdk.i_search.response.ExploreContentObj
import `is`.mdk.i_search.response.TagListObj
import `is`.mdk.i_search.response.UserListObj
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {
    @GET("tags/url/{url}")
    fun getBoard(@Path("url") url: String): Single<TagObj>

    @GET("tags/{id}")
    fun getBoardById(@Path("id") tagId: Long): Single<TagObj>

    /**
     * Retrofit leaves a null region out of the query string, so the request carries no region
     * filter.
     */
    @GET("explore")
    fun getExploreContent(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("coins") coins: Int,
        @Query("favorites") favorites: Int,
        @Query("region") region: Int?
    ): Observable<ExploreContentObj>

    @GET("tags")
    fun getTags(
        @Query("search") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("foreign") isForeign: Int?
    ): Observable<TagListObj>

    /**
     * The query mode goes in a request header, unlike the search and paging values.
     */
    @GET("users")
    fun getUsers(
        @Header("queryMode") queryModeId: Int,
        @Query("search") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<UserListObj>
}
