/*
 * Gson model of a short post summary, with dateCreated kept as a raw string that is not parsed
 * here.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostBriefResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("previewUrl") val previewUrl: String?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("dateCreated") val dateCreated: String?,
)
