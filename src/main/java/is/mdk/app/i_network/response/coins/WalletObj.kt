/*
 * Turns a parsed wallet payload into a Wallet. transform() converts the nested prices with
 * PricesObj.transform() and each coin with BoardCoinObj.transform(). Absent balances become 0f and
 * an absent coin list becomes empty.
 */
package `is`.mdk.app.i_network.response.coins

import androidx.annotation.Keep
import app.wallet3.Wallet
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class WalletObj(
    @SerializedName("prices") val prices: PricesObj,
    @SerializedName("balance") val balance: Float?,
    @SerializedName("coins") val coins: List<BoardCoinObj>?,
    @SerializedName("coinBalance") val coinBalance: Float?
) : Transformable<Wallet> {

    override fun transform(): Wallet {
        return Wallet(
            prices = prices.transform(),
            balance = balance ?: 0f,
            coins = coins?.map { it.transform() } ?: emptyList(),
            coinBalance = coinBalance ?: 0f
        )
    }
}
