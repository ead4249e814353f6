/*
 * Gson maps a post JSON object onto PostResponse, a read-only snapshot of the post with its
 * author, community, media, awards and counters; where a property name differs from its JSON key,
 * such as boardResponse for community, @SerializedName supplies the key.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.board.response.BoardResponse
import main.community.app.network.media.response.MediaItemResponse
import main.community.app.network.users.response.UserResponse

@Keep
data class PostResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("author") val author: UserResponse?,
    @SerializedName("claimCreator") val claimCreator: UserResponse?,
    @SerializedName("shortCode") val shortCode: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("rate") val rateType: Int?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("dislikes") val dislikes: Int?,
    @SerializedName("shares") val shares: Int?,
    @SerializedName("favoriteInfo") val favoriteInfo: FavoriteInfoResponse?,
    @SerializedName("viewsCount") val viewsCount: Int?,
    @SerializedName("mdkTokenValue") val mdkTokenValue: Float?,
    @SerializedName("commentsCount") val commentsCount: Int?,
    @SerializedName("coverMedia") val coverMediaResponse: CoverMediaResponse?,
    @SerializedName("publicationType") val publicationType: Int?,
    @SerializedName("dateCreated") val dateCreated: String?,
    @SerializedName("mediaItems") val mediaItemsResponse: List<MediaItemResponse>?,
    @SerializedName("isMy") val isMy: Boolean?,
    @SerializedName("isEditable") val isEditable: Boolean?,
    @SerializedName("isPinned") val isPinned: Boolean?,
    @SerializedName("isForVote") val isForVote: Boolean?,
    @SerializedName("rocketCount") val rocketCount: Int?,
    @SerializedName("isVotedByMe") val isVotedByMe: Boolean?,
    @SerializedName("rocketTokenValue") val rocketTokenValue: Float?,
    @SerializedName("community") val boardResponse: BoardResponse?,
    @SerializedName("awards") val awards: List<PostAwardResponse>?,
    @SerializedName("contentType") val contentType: Int?,
    @SerializedName("authorCoinsAmount") val authorCoinsAmount: Float?
) {

    // Being const, these values are inlined where used, so code comparing against them must be
    // rebuilt after a change.
    companion object {
        const val POST_TYPE_PUBLIC = 0
        const val POST_TYPE_DRAFT = 1
        /**
         * Negative, so it stays distinct from the public and draft values 0 and 1.
         */
        const val POST_TYPE_UNKNOWN = -1
    }
}
