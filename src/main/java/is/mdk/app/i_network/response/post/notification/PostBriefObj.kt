/*
 * Reads one post summary from JSON and turns it into a PostBrief domain object. Gson fills the
 * four nullable private fields from the keys named in SerializedName, and nothing in the class
 * writes them afterwards. transform substitutes -1 for a missing id, the default empty string for
 * missing text and false for a missing new flag. equals, hashCode and toString work on the raw
 * nullable fields, so an object with a null id and one with id -1 are unequal even though both
 * transform alike.
 */
package `is`.mdk.app.i_network.response.post.notification

import app.posts.PostBrief
import com.google.gson.annotations.SerializedName
import strings.DefaultStrings
import app.data.source.Transformable

class PostBriefObj : Transformable<PostBrief> {
    @SerializedName("id")
    private var postId: Long? = null

    @SerializedName("previewUrl")
    private var previewUrl: String? = null

    @SerializedName("isNew")
    private var isNew: Boolean? = null

    @SerializedName("dateCreated")
    private var dateCreated: String? = null

    /**
     * A missing id becomes -1, so callers cannot tell it apart from an id the server itself sent
     * as -1.
     */
    override fun transform(): PostBrief {
        return PostBrief(
            id = postId ?: -1,
            previewUrl = previewUrl ?: DefaultStrings.empty(),
            isNew = isNew ?: false,
            dateCreated = dateCreated ?: DefaultStrings.empty()
        )
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostBriefObj) return false

        if (postId != other.postId) return false
        if (previewUrl != other.previewUrl) return false
        if (isNew != other.isNew) return false
        if (dateCreated != other.dateCreated) return false

        return true
    }

    /**
     * Folds the four fields in the same order equals checks them, multiplying by 31 at each step
     * and counting null as 0.
     */
    override fun hashCode(): Int {
        var result = postId?.hashCode() ?: 0
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostBriefObj(id=$postId, previewUrl=$previewUrl, isNew=$isNew, " +
                "dateCreated=$dateCreated)"
    }
}
