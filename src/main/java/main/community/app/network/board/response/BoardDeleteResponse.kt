/*
 * Carries the id, title, body and order fields that Gson reads from a board delete reply; any
 * absent key stays null.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardDeleteResponse(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("order")
    val order: Int?
)
