/*
 * Gson response for a page of followers: transform maps the UserBriefObj items to UserBrief and
 * wraps them with paging numbers in an ObservableTagList.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
class GetFollowersResponse(
    @SerializedName("items")
    val userBriefObjList: List<UserBriefObj>,

    @SerializedName("metadata")
    val metadata: MetadataObj
) : Transformable<ObservableTagList<UserBrief>> {

    override fun transform(): ObservableTagList<UserBrief> {
        val items = userBriefObjList.map { it.transform() }
        // metadata is declared non-null and dereferenced directly, so only its individual limit,
        // offset and count fall back to 0.
        return ObservableTagList(items, metadata.limit ?: 0, metadata.offset ?: 0, metadata.count ?: 0)
    }
}
