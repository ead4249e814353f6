/*
 * Gson response holding a page of UserBriefObj items plus optional paging metadata, which
 * transform turns into an ObservableTagList of UserBrief.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
data class GetFollowedResponse(
    @SerializedName("items")
    val userBriefObjList: List<UserBriefObj>,

    @SerializedName("metadata")
    val metadata: MetadataObj?
) : Transformable<ObservableTagList<UserBrief>> {

    override fun transform(): ObservableTagList<UserBrief> {
        // Each item is converted one-to-one, and the list keeps its order.
        val items = userBriefObjList.map { it.transform() }
        // Missing metadata, or a null limit, offset or count inside it, becomes 0. For example, a
        // response with no metadata yields limit 0, offset 0 and count 0.
        return ObservableTagList(
            items, metadata?.limit ?: 0, metadata?.offset ?: 0, metadata?.count ?: 0)
    }
}
