/*
 * Gson request body carrying a board description as a non-null string.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardDescriptionRequest(
    @field:SerializedName("description")
    val description: String
)
