/*
 * Maps a post's rating JSON to a PostRate, counting null likes or dislikes as 0 and converting the
 * rate code through Vote.fromId.
 */
package `is`.mdk.app.i_post.response

import androidx.annotation.Keep
import app.post.PostRate
import app.reaction.Vote
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class PostRateObj(
    @SerializedName("likes")
    val likes: Int?,
    @SerializedName("dislikes")
    val dislikes: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("rate")
    val rateType: Int?
) : Transformable<PostRate> {

    override fun transform(): PostRate {
        // rateType is handed to Vote.fromId as it is, even when it is null.
        return PostRate(likes ?: 0, dislikes ?: 0, Vote.fromId(rateType))
    }

}
