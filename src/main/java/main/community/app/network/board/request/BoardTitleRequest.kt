/*
 * Gson request body carrying a board title as a non-null string.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardTitleRequest(
    @field:SerializedName("title")
    val title: String
)
