/*
 * Maps the Gson-parsed explore response into the domain ExploreContent, converting each nested DTO
 * through its Transformable contract. Missing sections get fallbacks: empty leaderboard and banner
 * objects, and zero paging values, so a result is built even from a partial response.
 */
package `is`.mdk.i_search.response

import androidx.annotation.Keep
import app.explore.ExploreBanner
import app.explore.TopUsersInfoBundle
import `is`.mdk.app.i_network.response.ExploreBannerObj
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.bord.TagObj
import `is`.mdk.app.i_user.user_profile.response.TopUsersInfoBundleObj
import com.google.gson.annotations.SerializedName
import explore.ExploreContent
import paging.ObservableTagList
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
class ExploreContentObj(
    @SerializedName("leaderboards") val leaderboards: TopUsersInfoBundleObj?,
    @SerializedName("tags") val popularTags: List<TagObj>?,
    @SerializedName("trends") val trends: List<TagObj>?,
    @SerializedName("favorites") val favorites: List<TagObj>?,
    @SerializedName("metadata") private val metadata: MetadataObj?,
    @SerializedName("banner") private val banner: ExploreBannerObj?
) : Transformable<ExploreContent> {

    override fun transform(): ExploreContent {
        // A missing leaderboards section becomes a default-constructed TopUsersInfoBundle instead
        // of null.
        val topUsersInfoBundle = leaderboards?.transform() ?: TopUsersInfoBundle()
        val popularTags = transformCollection(this.popularTags)
        // Paging metadata applies only to popular tags; with no metadata, limit, offset and count
        // are all 0.
        val limit = metadata?.limit ?: 0
        val offset = metadata?.offset ?: 0
        val count = metadata?.count ?: 0
        val popularTagsList = ObservableTagList(
            popularTags,
            limit,
            offset,
            count
        )
        // Trends and favorites are plain transformed collections without paging info, unlike
        // popular tags.
        val trendsList = transformCollection(trends)
        val favoritesList = transformCollection(favorites)
        val explorePromo = banner?.transform() ?: ExploreBanner()
        return ExploreContent(
            topUsersInfoBundle,
            popularTagsList,
            trendsList,
            favoritesList,
            explorePromo
        )
    }
}
