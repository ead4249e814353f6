/*
 * Turns a paged JSON list of user briefs into an ObservableTagList of UserBrief, converting the
 * items through transformCollection and copying the paging numbers from the metadata.
 */
package `is`.mdk.app.i_post.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_user.user_profile.response.UserBriefObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
data class FavoredUserListResponse(
    @SerializedName("items")
    val userBriefObjList: List<UserBriefObj>?,
    @SerializedName("metadata")
    val metadata: MetadataObj?,
) : Transformable<ObservableTagList<UserBrief>> {

    override fun transform(): ObservableTagList<UserBrief> {
        // A missing metadata block, or a missing limit, offset or count inside it, becomes 0, so
        // an absent block gives limit 0, offset 0 and totalCount 0.
        return ObservableTagList(
            objects = transformCollection(userBriefObjList),
            limit = metadata?.limit ?: 0,
            offset = metadata?.offset ?: 0,
            totalCount = metadata?.count ?: 0
        )
    }

}
