/*
 * Gson model that pairs an award id with an integer type.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostAwardResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
) {
    /**
     * The empty companion lets extension functions be declared on PostAwardResponse.Companion.
     */
    companion object
}
