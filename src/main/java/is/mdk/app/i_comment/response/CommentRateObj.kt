/*
 * Rating result from like, dislike and clearCommentRate, converted into a CommentRate.
 */
package `is`.mdk.app.i_comment.response

import app.comment.CommentRate
import app.reaction.Vote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.data.source.Transformable

@Keep
data class CommentRateObj (
    @SerializedName("rating") val rating: Int?,
    @SerializedName("rate")   val rateType: Int?)
   : Transformable<CommentRate> {

    /**
     * A missing rating becomes 0, and Vote.fromId receives rateType even when it is null.
     */
    override fun transform(): CommentRate {
        val vote = Vote.fromId(rateType)
        return CommentRate(rating ?: 0, vote)
    }
}
