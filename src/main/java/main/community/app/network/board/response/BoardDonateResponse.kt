/*
 * Describes one donation to a board as Gson parses it: the giving user, the amount and a creation
 * time kept as a raw string.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.users.response.UserResponse

@Keep
data class BoardDonateResponse(
    @SerializedName("user")
    val userResponse: UserResponse?,

    @SerializedName("amount")
    val amount: Float?,

    @SerializedName("createdAt")
    val createdAt: String?
)
