/*
 * Request body carrying the target boardId for a board change.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostChangeBoardRequest(
    @SerializedName("boardId")
    val boardId: Int
)
