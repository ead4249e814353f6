/*
 * Gson request body that sends a URL and a plain flag under the matching JSON keys.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UrlPreviewRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("plain")
    val plain: Boolean
)
