/*
 * Gson model of a media item that converts to MediaItem and back. transform defaults missing
 * numbers to 0 and strings to empty, resolves the type id through MediaType.fromId, and turns
 * Unicode paragraph separators in text into newlines; fromEntity copies an entity's fields back,
 * storing the type's id.
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import `in`.MediaItem
import `in`.MediaType
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class MediaItemObj(

        @SerializedName("id")
        val id: Long,

        @SerializedName("type")
        val type: Int?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("label")
        val label: String?,

        @SerializedName("sourceUrl")
        val sourceUrl: String?,

        @SerializedName("previewUrl")
        val previewUrl: String?,

        @SerializedName("width")
        val width: Int?,

        @SerializedName("height")
        val height: Int?,

        @SerializedName("code")
        val code: String?

): Transformable<MediaItem> {

    override fun transform(): MediaItem = MediaItem(
            id,
            MediaType.Companion.fromId(type),
            text?.replace('\u2029', '\n').orEmpty(),
            label.orEmpty(),
            sourceUrl.orEmpty(),
            previewUrl.orEmpty(),
            width ?: 0,
            height ?: 0,
            code.orEmpty()
    )

    companion object {

        // A null entity gives null.
        fun fromEntity(entity: MediaItem?): MediaItemObj? {
            // This is not an exact inverse of transform: newlines made from paragraph separators
            // stay newlines, and defaults such as width 0 stay 0.
            return if (entity == null) null else MediaItemObj(
                    id = entity.id,
                    type = entity.type.id,
                    text = entity.text,
                    label = entity.label,
                    sourceUrl = entity.sourceUrl,
                    previewUrl = entity.previewUrl,
                    width = entity.width,
                    height = entity.height,
                    code = entity.code
            )
        }
    }
}
