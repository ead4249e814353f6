/*
 * Converts a parsed user search page into a paged list of UserBrief, using the same
 * ObservableTagList paging wrapper as tag results.
 */
package `is`.mdk.i_search.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_user.user_profile.response.UserBriefObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
class UserListObj(
    @SerializedName("items") private val users: List<UserBriefObj>?,
    @SerializedName("metadata") private val metadata: MetadataObj?
) : Transformable<ObservableTagList<UserBrief>> {

    override fun transform(): ObservableTagList<UserBrief> {
        val usersList = transformCollection(users)
        // Each paging field falls back to 0 when metadata is missing, so no metadata gives limit
        // 0, offset 0 and count 0.
        val limit = metadata?.limit ?: 0
        val offset = metadata?.offset ?: 0
        val count = metadata?.count ?: 0
        return ObservableTagList(
            usersList,
            limit,
            offset,
            count
        )
    }
}
