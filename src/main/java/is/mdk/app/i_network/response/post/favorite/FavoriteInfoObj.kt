/*
 * Reads a post's favorite status, its counts and the users who favored it from JSON, and converts
 * them into the FavoriteInfo model.
 */
package `is`.mdk.app.i_network.response.post.favorite

import androidx.annotation.Keep
import `is`.mdk.app.i_network.response.user.UserFavoredObj
import com.google.gson.annotations.SerializedName
import favorite.FavoriteInfo
import app.data.source.CollectionTransformer
import app.data.source.Transformable

@Keep
data class FavoriteInfoObj(
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("favoriteCount") val favoriteCount: Int?,
    @SerializedName("favoredSubsCount") val favoredSubsCount: Int?,
    @SerializedName("favoredSubs") val favoredSubs: List<UserFavoredObj>?,
) : Transformable<FavoriteInfo> {
    /**
     * Missing values get neutral fallbacks: false for isFavorite and 0 for both counts. The counts
     * are mapped separately from the list, so favoredSubsCount need not equal the size of
     * favoredSubs, and the nullable list goes straight to CollectionTransformer.
     */
    override fun transform(): FavoriteInfo {
        return FavoriteInfo(
                isFavorite = isFavorite ?: false,
                favoriteCount = favoriteCount ?: 0,
                favoredSubsCount = favoredSubsCount ?: 0,
                favoredSubs = CollectionTransformer.transformCollection(favoredSubs),
        )
    }
}
