/*
 * Parses one ranking period, its listed users, the caller's own entry and a user count, and turns
 * them into a TopUsersInfo. transform converts every listed user, orders them with the nested
 * PlaceComparator and fills an absent me or count with defaults.
 */
package `is`.mdk.app.i_user.user_profile.response

import app.explore.TopUsersInfo
import `is`.mdk.app.domain.user.TopUser
import com.google.gson.annotations.SerializedName
import app.data.source.CollectionTransformer
import app.data.source.Transformable

class TopUsersInfoObj : Transformable<TopUsersInfo> {

    @SerializedName("items") private var users: List<TopUserObj>? = null
    @SerializedName("me") private var me: TopUserObj? = null
    /**
     * The JSON key activeUsersCount lands here and is passed on unchanged, or as 0 when absent.
     */
    @SerializedName("activeUsersCount") private var userPlaceUpperThreshold: Int? = null

    override fun transform(): TopUsersInfo {
        // sortedWith returns a new, stable-sorted list, so users sharing a place keep the order
        // the conversion produced.
        val sortedUsers = CollectionTransformer.transformCollection(users).sortedWith(
                PlaceComparator()
        )
        return TopUsersInfo(sortedUsers, me?.transform() ?: TopUser(), userPlaceUpperThreshold ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUsersInfoObj) return false

        if (users != other.users) return false
        if (me != other.me) return false
        if (userPlaceUpperThreshold != other.userPlaceUpperThreshold) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (users?.hashCode() ?: 0)
        result = 31 * result + (me?.hashCode() ?: 0)
        result = 31 * result + (userPlaceUpperThreshold?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopUsersInfoObj(users=$users, me=$me, userPlaceUpperThreshold=$userPlaceUpperThreshold)"
    }

    private class PlaceComparator : Comparator<TopUser> {
        override fun compare(p0: TopUser, p1: TopUser): Int {
            // Ascending by place: places 3, 1, 2 become 1, 2, 3, and a user whose place was absent
            // already has 0 from TopUserObj.transform and so sorts first.
            return compareValues(p0.topPlace, p1.topPlace)
        }
    }
}
