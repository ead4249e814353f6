/*
 * Describes a topic with its title and emoji, where the JSON tags array is read into a list of
 * boards.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BoardTopicResponse(
    @SerializedName("id")
    val topicId: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("emoji")
    val emoji: String?,

    @SerializedName("tags")
    val boards: List<BoardResponse>?
)
