/*
 * Holds one ranked user entry as Gson fills it from JSON and converts it into the domain TopUser,
 * replacing absent keys with defaults. The private vars have no setters here, so their values come
 * from deserialization and leave the class through transform. equals, hashCode and toString work
 * on the raw nullable fields, so an object with a null place differs from one with place 0 even
 * though both transform to place 0.
 */
package `is`.mdk.app.i_user.user_profile.response

import app.userinfo.FrameType
import `is`.mdk.app.domain.user.TopUser
import com.google.gson.annotations.SerializedName
import strings.DefaultStrings
import app.data.source.Transformable

internal class TopUserObj : Transformable<TopUser> {
    @SerializedName("id") private var id: Long? = null
    @SerializedName("isMe") private var isMe: Boolean? = null
    @SerializedName("name") private var name: String? = null
    /**
     * The JSON key avatarPreviewUrl, not avatarUrl, feeds this field and hence the domain
     * avatarUrl.
     */
    @SerializedName("avatarPreviewUrl") private var avatarUrl: String? = null
    @SerializedName("topPlace") private var topPlace: Int? = null
    @SerializedName("periodEarnings") private var periodEarnings: Float? = null
    @SerializedName("frameType") private var topFrameType: Int? = null

    /**
     * Missing values become neutral defaults: id 0, not me, empty strings, place 0, earnings 0f.
     * The nullable frame value goes straight to FrameType.fromId.
     */
    override fun transform() = TopUser(
            id = id ?: 0,
            isMe = isMe ?: false,
            name = name ?: DefaultStrings.empty(),
            avatarUrl = avatarUrl ?: DefaultStrings.empty(),
            topPlace = topPlace ?: 0,
            periodEarnings = periodEarnings ?: 0f,
            topFrameType = FrameType.fromId(topFrameType)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUserObj) return false

        if (id != other.id) return false
        if (isMe != other.isMe) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (topPlace != other.topPlace) return false
        if (periodEarnings != other.periodEarnings) return false
        if (topFrameType != other.topFrameType) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, counting null as 0, so
     * equal objects hash alike; an object with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isMe?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (topPlace?.hashCode() ?: 0)
        result = 31 * result + (periodEarnings?.hashCode() ?: 0)
        result = 31 * result + (topFrameType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopUserObj(id=$id, isMe=$isMe, name=$name, avatarUrl=$avatarUrl, topPlace=$topPlace, " +
                "periodEarnings=$periodEarnings, topFrameType=$topFrameType)"
    }
}
