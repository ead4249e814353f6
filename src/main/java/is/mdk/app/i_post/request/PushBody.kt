/*
 * Body for pinPost, serialized as {"push": true|false}.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushBody(
    @SerializedName("push") val push: Boolean,
)
