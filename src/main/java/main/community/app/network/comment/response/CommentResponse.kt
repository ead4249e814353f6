/*
 * Describes one comment as Gson reads it from JSON. It nests media, post, author and badge
 * objects, and childComments holds more CommentResponse values of the same shape, so replies form
 * a tree of any depth.
 */
package main.community.app.network.comment.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.base.Badge
import main.community.app.network.media.response.MediaItemResponse
import main.community.app.network.posts.response.PostResponse
import main.community.app.network.users.response.UserResponse

/**
 * Every field except commentId is nullable, so a missing key leaves null. Several properties
 * differ from their keys: commentId reads id, rateType reads rate, and the nested objects read
 * mediaItem, post and author. replyCommentId is a Long, while commentId and rootCommentId are Int.
 */
@Keep
data class CommentResponse(
    @SerializedName("id")
    val commentId: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("rating")
    val rating:Int?,
    @SerializedName("dateCreated")
    val dateCreated:String?,
    @SerializedName("mediaItem")
    val mediaItemResponse: MediaItemResponse?,
    @SerializedName("postId")
    val postId: Int?,
    @SerializedName("postPreviewUrl")
    val postPreviewUrl: String?,
    @SerializedName("post")
    val postResponse: PostResponse?,
    @SerializedName("author")
    val authorResponse: UserResponse?,
    @SerializedName("authorCoinsAmount")
    val authorCoinsAmount:Double?,
    @SerializedName("rootCommentId")
    val rootCommentId:Int?,
    @SerializedName("replyCommentId")
    val replyCommentId:Long?,
    @SerializedName("rate")
    val rateType:Int?,
    @SerializedName("mdkTokenValue")
    val mdkTokenValue:Int?,
    @SerializedName("isEditable")
    val isEditable:Boolean?,
    @SerializedName("isDeleted")
    val isDeleted:Boolean?,
    @SerializedName("childCommentsCount")
    val childCommentsCount: Int?,
    @SerializedName("childComments")
    val childComments: List<CommentResponse>?,
    @SerializedName("badges")
    val badges: List<Badge>?,
    @SerializedName("isPinned")
    val isPinned:Boolean?
)
