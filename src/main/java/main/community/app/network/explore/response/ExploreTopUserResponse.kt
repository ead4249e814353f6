/*
 * Raw Gson form of one leaderboard entry, with every field nullable; it matches TopUser field for
 * field, but the avatar and frame values arrive under the keys avatarPreviewUrl and frameType.
 */
package main.community.app.network.explore.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExploreTopUserResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("isMe")
    val isMe: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatarPreviewUrl")
    val avatarUrl: String?,
    @SerializedName("topPlace")
    val topPlace: Int?,
    @SerializedName("periodEarnings")
    val periodEarnings: Float?,
    @SerializedName("frameType")
    val topFrameType: Int?,
)
