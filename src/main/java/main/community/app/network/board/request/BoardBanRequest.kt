/*
 * Gson request body carrying a board ban period as a non-null Long.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardBanRequest(
    @field:SerializedName("period")
    val period: Long
)
