/*
 * Gson model for a user's wallet, holding price data, a balance, a list of board coins and a coin
 * balance. Only the prices field is declared non-null.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.board.response.BoardCoinResponse
import main.community.app.network.info.response.PricesResponse

@Keep
data class UserWalletResponse (
    @SerializedName("prices")
    val pricesResponse: PricesResponse,
    @SerializedName("balance")
    val balance: Float?,
    @SerializedName("coins")
    val coinsResponse: List<BoardCoinResponse>?,
    @SerializedName("coinBalance")
    val coinBalance: Float?
){
    /**
     * Region filter codes are compile-time constants: -1 for ALL, 0 for EN and 1 for RU.
     */
    companion object{
        const val REGION_FILTER_ALL = -1
        const val REGION_FILTER_EN = 0
        const val REGION_FILTER_RU = 1
    }
}
