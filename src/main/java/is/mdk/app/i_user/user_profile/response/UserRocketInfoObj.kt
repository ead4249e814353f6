/*
 * Parses a rocket count and a time to restore from JSON and converts them into a domain
 * UserRocketInfo.
 */
package `is`.mdk.app.i_user.user_profile.response

import `is`.mdk.app.domain.user.UserRocketInfo
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

internal class UserRocketInfoObj : Transformable<UserRocketInfo> {
    @SerializedName("rocketCount") private var rocketCount: Int? = null
    @SerializedName("timeToRestore") private var timeToRestore: Long? = null

    /**
     * Each absent value becomes 0.
     */
    override fun transform() = UserRocketInfo(
            rocketCount ?: 0,
            timeToRestore ?: 0
    )

    /**
     * Compares the raw nullable fields, so an object with a null count is unequal to one with
     * count 0, though both transform alike; hashCode follows the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRocketInfoObj) return false

        if (rocketCount != other.rocketCount) return false
        if (timeToRestore != other.timeToRestore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rocketCount?.hashCode() ?: 0
        result = 31 * result + (timeToRestore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserRocketInfoObj(rocketCount=$rocketCount, timeToRestore=$timeToRestore)"
    }
}
