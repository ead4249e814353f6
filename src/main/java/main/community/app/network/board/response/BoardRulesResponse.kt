/*
 * Pairs a board id with its rules text, which is null when the JSON lacks it.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BoardRulesResponse(
    @SerializedName("id")
    val boardId: Int,

    @SerializedName("rules")
    val rules: String?
)
