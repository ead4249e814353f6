/*
 * Converts one followed user read from JSON into UserFollowing, covering the id, name, avatar URL
 * and a numeric frame type. transform defaults a missing id to -1 and missing text to the default
 * empty string. It hands the raw frame number, possibly null, to FrameType.fromId to choose the
 * frame type. equals, hashCode and toString work on the raw Int, and toString labels it
 * topFrameType to match the domain field.
 */
package `is`.mdk.app.i_network.response.user

import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.UserFollowing
import app.userinfo.FrameType
import strings.DefaultStrings
import app.data.source.Transformable

class UserFollowingObj : Transformable<UserFollowing> {
    @SerializedName("id")
    private var userId: Long? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("avatarUrl")
    private var avatarUrl: String? = null

    @SerializedName("frameType")
    private var frameType: Int? = null

    override fun transform(): UserFollowing {
        // frameType is passed through unchanged, including null, so the way fromId handles null or
        // unknown numbers decides the frame type here.
        return UserFollowing(
            id = userId ?: -1,
            name = name ?: DefaultStrings.empty(),
            avatarUrl = avatarUrl ?: DefaultStrings.empty(),
            topFrameType = FrameType.fromId(frameType)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFollowingObj) return false

        if (userId != other.userId) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (frameType != other.frameType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (frameType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserFollowingObj(id=$userId, name=$name, avatarUrl=$avatarUrl, " +
                "topFrameType=$frameType)"
    }
}
