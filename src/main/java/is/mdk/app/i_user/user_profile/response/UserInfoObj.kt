/*
 * Parses a user's description and ethAddress from JSON and converts them into a domain UserInfo.
 */
package `is`.mdk.app.i_user.user_profile.response

import `is`.mdk.app.domain.user.UserInfo
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

internal class UserInfoObj : Transformable<UserInfo> {
    @SerializedName("description") private var description: String? = null
    @SerializedName("ethAddress") private var ethAddress: String? = null

    /**
     * orEmpty turns a missing value into an empty string; equals and hashCode still compare the
     * raw fields, so a null description and an empty one are unequal here but transform to the
     * same UserInfo.
     */
    override fun transform() = UserInfo(
            description.orEmpty(),
            ethAddress.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoObj) return false

        if (description != other.description) return false
        if (ethAddress != other.ethAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (ethAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfoObj(description=$description, ethAddress=$ethAddress)"
    }
}
