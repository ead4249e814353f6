/*
 * Body for markPostsSeen, serialized as {"postIds": [ids]}.
 */
package `is`.mdk.app.i_post.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkPostsSeenRequest(@SerializedName("postIds") val postIds: List<Long>)
