/*
 * Request body with a single push flag, serialized as a JSON boolean.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostPushBodyRequest(
    @SerializedName("push")
    val push: Boolean
)
