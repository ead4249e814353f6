/*
 * Turns a paged comments reply into an ObservableTagList of Comment. Each CommentObj is
 * transformed in order, and the metadata supplies the limit, offset and count.
 */
package `is`.mdk.app.i_comment.response

import androidx.annotation.Keep
import app.comment.Comment
import com.google.gson.annotations.SerializedName
import `is`.mdk.app.i_network.response.MetadataObj
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
data class CommentsResponseObj(
  @SerializedName("items")
  val comments: List<CommentObj>?,
  @SerializedName("metadata")
  val metadata: MetadataObj?
) : Transformable<ObservableTagList<Comment>> {

  override fun transform(): ObservableTagList<Comment> {
    // A missing items array gives an empty list, not null.
    val commentList = comments?.map { it.transform() } ?: emptyList()

    return ObservableTagList(commentList, metadata?.limit ?: 0, metadata?.offset ?: 0, metadata?.count ?: 0)
  }
}
