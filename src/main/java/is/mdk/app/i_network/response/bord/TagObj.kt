/*
 * Carries one board record as Gson reads it, with every field but id nullable, and transform turns
 * it into the domain Tag. Missing values get defaults, and getPostTypes decodes the postTypes
 * integer into the list of PostType values the board allows.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import app.post.PostType
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.i_network.response.coins.CoinObj
import app.wallet3.Coin
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class TagObj(
    @SerializedName("id") val id: Long,
    @SerializedName("balance") val boardBalance: Float?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("postsCount") val postsCount: Int?,
    @SerializedName("isTrend") val isTrend: Boolean?,
    @SerializedName("color") val color: String?,
    @SerializedName("isPostingDisabled") val isPostingDisabled: Boolean?,
    @SerializedName("isFollowed") val isFollowing: Boolean?,
    @SerializedName("isModerator") val isModerator: Boolean?,
    @SerializedName("isModerated") val isModerated: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("avatarPreviewUrl") val avatarPreviewUrl: String?,
    @SerializedName("isFollowPosts") val isFollowPosts: Boolean?,
    @SerializedName("followersCount") val followersCount: Int?,
    @SerializedName("postTypes") val postTypes: Int?,
    @SerializedName("coin") val coin: CoinObj?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("minFameToPost") val minFameToPost: Int?,
    @SerializedName("maxPostPerDay") val maxPostPerDay: Int?,
    @SerializedName("minCoinsToPost") val minCoinsToPost: Float?,
    @SerializedName("coinsAmount") val coinsAmount: Float?

) : Transformable<Tag> {

    // Each '1' in the zero-padded binary form enables the post type at that index
    private fun getPostTypes(integer: Int?): List<PostType> {
        // A missing postTypes yields no allowed types rather than all of them.
        if (integer == null) return emptyList()

        // Index 0 is the leftmost character: 5 gives "101", padded to "00101", so indexes 2 and 4
        // go to PostType.fromPostType.
        var binary = Integer.toBinaryString(integer)
        // Values above 31 give strings longer than five characters, so the padding does not fix
        // the bit positions for them.
        while (binary.length < 5) binary = "0$binary"

        // Indexes that PostType.fromPostType does not know are skipped rather than failing.
        return binary.foldIndexed(mutableListOf()) { index, acc, next ->
            if (next == '1') PostType.fromPostType(index)?.let { acc.add(it) }
            acc
        }
    }

    /**
     * Missing flags become false except isFollowPosts, which becomes true; balance is cut to an
     * Int by toInt, so 12.9 becomes 12, and a missing coin becomes Coin().
     */
    override fun transform() = Tag(
        id = id,
        title = title.orEmpty(),
        description = description.orEmpty(),
        postsCount = postsCount ?: 0,
        isTrend = isTrend ?: false,
        color = color.orEmpty(),
        isPostingDisabled = isPostingDisabled ?: false,
        isSubscribed = isFollowing ?: false,
        isModerator = isModerator ?: false,
        isModerated = isModerated ?: false,
        url = url.orEmpty(),
        avatarUrl = avatarUrl.orEmpty(),
        avatarPreviewUrl = avatarPreviewUrl.orEmpty(),
        isFollowPosts = isFollowPosts ?: true,
        followersCount = followersCount ?: 0,
        balance = boardBalance?.toInt() ?: 0,
        availablePostTypes = getPostTypes(postTypes),
        coin = coin?.transform() ?: Coin(),
        isFavorite = isFavorite ?: false,
        minCoinsToPost = minCoinsToPost ?: 0f,
        minFameToPost = (minFameToPost ?: 0) ,
        maxPostPerDay = (maxPostPerDay ?: 0),
        coinsAmount = (coinsAmount ?: 0f)
    )
}
