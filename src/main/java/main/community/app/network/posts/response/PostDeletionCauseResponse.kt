/*
 * Gson model of a single post deletion cause.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostDeletionCauseResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("body") val body: String = "",
)
