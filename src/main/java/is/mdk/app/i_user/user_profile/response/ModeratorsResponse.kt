/*
 * Gson response listing moderators under items and owners under owners; transform converts both
 * lists to UserBrief and returns them as a pair.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.i_network.response.MetadataObj
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class ModeratorsResponse(
    @SerializedName("items")
    val moderatorsObj: List<UserBriefObj>,

    @SerializedName("owners")
    val ownersObj: List<UserBriefObj>,

    @SerializedName("metadata")
    val metadata: MetadataObj?
) : Transformable<Pair<List<UserBrief>, List<UserBrief>>> {

    // Owners come first in the pair, moderators second
    override fun transform(): Pair<List<UserBrief>, List<UserBrief>> {
        // Both lists are converted in their received order. The metadata field is not used by
        // transform.
        val moderators = moderatorsObj.map { it.transform() }
        val owners = ownersObj.map { it.transform() }
        return owners to moderators
    }
}
