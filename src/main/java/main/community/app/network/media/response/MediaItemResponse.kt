/*
 * Server reply for one media item. Gson fills it by reflection, so any key absent from the JSON
 * leaves its nullable property null. Callers must null-check everything except id. type holds one
 * of the codes declared in the companion.
 */
package main.community.app.network.media.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MediaItemResponse(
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
    @SerializedName("order")
    val order: Int?,
    @SerializedName("code")
    val code: String?
) {

    /**
     * Known values for type. Known media kinds use codes 0 through 4.
     */
    companion object {
        const val TYPE_TEXT: Int = 0
        const val TYPE_IMAGE: Int = 1
        const val TYPE_ANIMATED_MEDIA: Int = 2
        const val TYPE_LINKED_VIDEO: Int = 3
        const val TYPE_LINK: Int = 4
        /**
         * -1 lies outside the 0–4 range of known kinds.
         */
        const val TYPE_UNKNOWN: Int = -1
    }
}
