/*
 * Gson-mapped comment as the server sends it, with every field except id nullable, together with
 * its conversion into the domain Comment. Child comments are themselves CommentObj, so one
 * response can carry a tree, and transform hands that list to transformCollection.
 */
package `is`.mdk.app.i_comment.response

import app.comment.Comment
import app.comment.CommentRate
import app.reaction.Vote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `is`.mdk.app.domain.comment.Badge
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_network.response.MediaItemObj
import `is`.mdk.app.i_network.response.user.UserObj

import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
data class CommentObj (
    @SerializedName("id")                val id: Long,
    @SerializedName("author")            val author: UserObj?,
    @SerializedName("dateCreated")       val dateCreated: String?,
    @SerializedName("postId")            val postId: Long?,
    @SerializedName("rootCommentId")     val rootCommentId: Long?,
    @SerializedName("replyCommentId")    val replyCommentId: Long?,
    @SerializedName("text")              val text: String?,
    @SerializedName("rate")              val rateType: Int?,
    @SerializedName("rating")            val rating: Int?,
    @SerializedName("mdkTokenValue")     val mdkTokenValue: Int?,
    @SerializedName("postPreviewUrl")    val postPreviewUrl: String?,
    @SerializedName("isEditable")        val isEditable: Boolean?,
    @SerializedName("isDeleted")         val isDeleted: Boolean?,
    @SerializedName("mediaItem")         val mediaItem: MediaItemObj?,
    @SerializedName("childCommentsCount")val childCommentsCount: Int?,
    @SerializedName("childComments")     val childComments : List<CommentObj>?,
    @SerializedName("badges")            val badges: List<Badge>?,
    @SerializedName("isPinned")          val isPinned: Boolean?)
    : Transformable<Comment> {

    /**
     * Replaces every missing field with a default: an empty User, 0 for numbers, "" for strings
     * and false for flags. mediaItem stays nullable. rate combines rating with
     * Vote.fromId(rateType). For example, rating null and rate 1 give CommentRate(0,
     * Vote.fromId(1)). Badges with weights 3, 1, 2 come out as 1, 2, 3, and a null badge list
     * becomes an empty list.
     */
    override fun transform(): Comment = Comment(
        id                = id,
        author            = author?.transform() ?: User(),
        dateCreated       = dateCreated ?: "",
        postId            = postId ?: 0,
        postPreviewUrl    = postPreviewUrl ?: "",
        rootCommentId     = rootCommentId ?: 0,
        replyCommentId    = replyCommentId ?: 0,
        text              = text ?: "",
        mdkTokenValue     = mdkTokenValue ?: 0,
        isEditable        = isEditable ?: false,
        isDeleted         = isDeleted ?: false,
        rate              = CommentRate(rating ?: 0, Vote.fromId(rateType)),
        mediaItem         = mediaItem?.transform(),
        childCommentsCount= childCommentsCount ?: 0,
        childComments     = transformCollection(childComments),
        badges            = badges?.sortedWith(BadgeWeightComparator()) ?: emptyList(),
        isPinned          = isPinned ?: false)

}
