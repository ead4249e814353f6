/*
 * Holds one media item in the form sent to the server, with JSON keys fixed by @SerializedName.
 * fromMediaItem copies each field from a MediaItem unchanged, except the type, which is replaced
 * by its numeric id. Domain items are converted this way before they go into a NewPostRequest's
 * mediaItems list.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.MediaItem

@Keep
data class MediaItemRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("sourceUrl") val sourceUrl: String,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("text") val text: String,
    @SerializedName("label") val label: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) {
    companion object {
        /**
         * All fields are non-null here, so the MediaItem values passed in must be non-null as
         * well.
         */
        fun fromMediaItem(mediaItem: MediaItem): MediaItemRequest {
            return MediaItemRequest(
                mediaItem.id,
                mediaItem.type.id,
                mediaItem.sourceUrl,
                mediaItem.previewUrl,
                mediaItem.text,
                mediaItem.label,
                mediaItem.width,
                mediaItem.height
            )
        }
    }
}
