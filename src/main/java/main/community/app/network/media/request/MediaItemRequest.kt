/*
 * Request body sent as JSON describing one media item. Every property is non-null, so callers must
 * supply all eight values, and each JSON key matches its property name.
 */
package main.community.app.network.media.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MediaItemRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("sourceUrl")
    val sourceUrl: String,
    @SerializedName("previewUrl")
    val previewUrl: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
) {

    companion object
}
