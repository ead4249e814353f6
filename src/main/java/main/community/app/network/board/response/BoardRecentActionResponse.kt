/*
 * Holds one recent board action parsed from JSON by Gson, with its author, optional target user
 * and post, and a numeric data value.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.posts.response.PostResponse
import main.community.app.network.users.response.UserResponse

/**
 * Every property is nullable, so keys missing from the JSON arrive as null.
 */
@Keep
data class BoardRecentActionResponse(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("target")
    val target: Int?,

    @SerializedName("action")
    val action: Int?,

    @SerializedName("data")
    val data: Float?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("author")
    val author: UserResponse?,

    @SerializedName("targetUser")
    val targetUser: UserResponse?,

    @SerializedName("post")
    val post: PostResponse?,

    @SerializedName("isPostDeleted")
    val isPostDeleted: Boolean?
)
