/*
 * Parses one page of user briefs with its paging metadata and converts it into an
 * ObservableTagList of domain UserBrief values.
 */
package `is`.mdk.app.i_user.user_profile.response

import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

internal class UserBriefListObj : Transformable<ObservableTagList<UserBrief>> {
    /**
     * The items key must be present and non-null before any member here runs, because reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    @SerializedName("items") private lateinit var userBriefObjList: List<UserBriefObj>
    @SerializedName("metadata") private var metadata: MetadataObj? = null

    /**
     * Items are converted one by one in JSON order; with no metadata object, limit, offset and
     * count are all 0.
     */
    override fun transform(): ObservableTagList<UserBrief> {
        return ObservableTagList(
                userBriefObjList.map { it.transform() },
                metadata?.limit ?: 0,
                metadata?.offset ?: 0,
                metadata?.count ?: 0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBriefListObj) return false

        if (userBriefObjList != other.userBriefObjList) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userBriefObjList.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserBriefListObj(userBriefObjList=$userBriefObjList, metadata=$metadata)"
    }
}
