/*
 * Gson wrapper around the JSON "items" array of deletion causes.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostDeletionCausesResponse(
    @SerializedName("items") val items: List<PostDeletionCauseResponse>,
)
