/*
 * Serializable UI model pairing a CoinHolder with a coin price, plus a shortened address.
 */
package `is`.mdk.f_community.community.board_coins.model

import androidx.annotation.Keep
import app.wallet3.CoinHolder
import java.io.Serializable

@Keep
data class CoinsOwnerUi(val owner: CoinHolder, val coinPrice: Float) : Serializable {
    /**
     * Keeps the first six and last four characters, so 0x1234567890abcd becomes 0x1234...abcd, and
     * an empty address gives 0x00.
     */
    val bscAddressTrimmed: String
        get() = if (owner.address.isNotEmpty()) owner.address.substring(0, 6) + "..." + owner.address.takeLast(4) else "0x00"
}
