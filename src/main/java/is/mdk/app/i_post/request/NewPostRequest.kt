/*
 * Body for createPost and editPost: the title, integer publication and content types, media items,
 * tags and an optional category id.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewPostRequest(
    @SerializedName("title") val title: String,
    @SerializedName("publicationType") val publicationType: Int,
    @SerializedName("mediaItems") val mediaItems: List<MediaItemRequest>,
    @SerializedName("tags") val tags: List<TagRequest>,
    @SerializedName("categoryId") val categoryId: Long?,
    @SerializedName("contentType") val contentType: Int
)
