/*
 * Body for blockPost, serialized as {"blockHours": n, "type": n}.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PostBlockRequest(@SerializedName("blockHours") val blockHours: Int, @SerializedName("type") val type: Int)
