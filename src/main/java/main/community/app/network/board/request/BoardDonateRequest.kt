/*
 * Gson request body with a whole-number donation amount.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardDonateRequest(
    @field:SerializedName("amount")
    val amount: Int
)
