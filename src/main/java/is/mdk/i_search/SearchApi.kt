package `is`.mdk.i_search

import `is`.mdk.app.i_network.response.bord.TagObj
import `is`.mdk.i_search.response.ExploreContentObj
import `is`.mdk.i_search.response.TagListObj
import `is`.mdk.i_search.response.UserListObj
import nf.l_2
import nf.t_2
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint definitions for search and explore; each path or query name must match the
 * server contract exactly, since Retrofit sends them as written.
 */
internal interface SearchApi {
    @GET("tags/url/{url}")
    fun getBoard(@Path("url") url: String): t_2<TagObj>

    @GET("tags/{id}")
    fun getBoardById(@Path("id") tagId: Long): t_2<TagObj>

    @GET("explore")
    fun getExploreContent(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("coins") coins: Int,
        @Query("favorites") favorites: Int,
        @Query("region") region: Int?
    ): l_2<ExploreContentObj>

    /**
     * A null isForeign leaves the "foreign" parameter out of the request entirely; Retrofit drops
     * null query values.
     */
    @GET("tags")
    fun getTags(
        @Query("search") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("foreign") isForeign: Int?
    ): l_2<TagListObj>

    @GET("users")
    fun getUsers(
        @Header("queryMode") queryModeId: Int,
        @Query("search") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<UserListObj>
}
