/*
 * Parses one user brief from JSON and converts it into a domain UserBrief, with Gson filling the
 * data class and its generated equals, hashCode and toString covering all seven fields.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import app.userinfo.FrameType
import `is`.mdk.app.domain.user.UserBrief
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class UserBriefObj(
        @SerializedName("id") val id: Long?,
        @SerializedName("isMe") val isMe: Boolean?,
        @SerializedName("name") val name: String?,
        @SerializedName("avatarUrl") val avatarUrl: String?,
        @SerializedName("postCount") val postCount: Int?,
        @SerializedName("isFollow") val isFollow: Boolean?,
        @SerializedName("frameType") val topFrameType: Int?
) : Transformable<UserBrief> {

    /**
     * Unlike isMe, which defaults to false, an absent isFollow becomes true.
     */
    override fun transform() = UserBrief(
            id ?: 0,
            isMe ?: false,
            name.orEmpty(),
            avatarUrl.orEmpty(),
            postCount ?: 0,
            isFollow ?: true,
            FrameType.fromId(topFrameType)
    )
}
