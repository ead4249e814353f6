/*
 * Gson model for one ranked user entry, with every field nullable.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys avatarPreviewUrl and frameType bind to avatarUrl and topFrameType through
 * SerializedName.
 */
@Keep
data class TopUserResponse(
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
    val topFrameType: Int?
)
