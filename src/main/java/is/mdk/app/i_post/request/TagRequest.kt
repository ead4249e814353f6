/*
 * Carries a tag as a Gson request body, with each property written under the JSON key named in its
 * annotation, while fromTag copies a domain Tag into it field by field.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Tag
import com.google.gson.annotations.SerializedName

@Keep
data class TagRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("postsCount")
    val postsCount: Int = 0,
    @SerializedName("isTrend")
    val isTrend: Boolean = false,
    @SerializedName("color")
    val color: String = "",
    @SerializedName("isPostingDisabled")
    val isPostingDisabled: Boolean = false,
) {
    companion object {
        fun fromTag(tag: Tag) = tag.run {
            // The arguments go by position, and title, description and color are all Strings, so
            // reordering constructor parameters would swap their values without any compile error.
            TagRequest(id, title, description, postsCount, isTrend, color, isPostingDisabled)
        }
    }
}
