/*
 * Carries a board's id, title, description, post count and posting flag as parsed from JSON.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id is read into boardId.
 */
@Keep
data class BoardRequestResponse(
    @SerializedName("id")
    val boardId: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("postsCount")
    val postsCount: Int,

    @SerializedName("isPostingDisabled")
    val isPostingDisabled: Boolean
)
