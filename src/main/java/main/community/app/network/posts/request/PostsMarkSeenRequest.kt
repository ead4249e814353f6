/*
 * Request body carrying Long post ids under postIds. The list is sent as given, duplicates
 * included.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostsMarkSeenRequest(
    @SerializedName("postIds")
    val postIds: List<Long>
)
