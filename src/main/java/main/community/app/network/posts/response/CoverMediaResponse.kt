/*
 * Gson model of a post's cover media, with every field except id nullable, so keys absent from the
 * JSON decode to null.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoverMediaResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("sourceUrl") val sourceUrl: String?,
    @SerializedName("previewUrl") val previewUrl: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("mediaCount") val mediaCount: Int?,
    @SerializedName("code") val code: String?,
)
