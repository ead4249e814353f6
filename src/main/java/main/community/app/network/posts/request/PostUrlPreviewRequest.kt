/*
 * Request body sending a url together with a plain flag, each under its own JSON key.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostUrlPreviewRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("plain")
    val plain: Boolean
)
