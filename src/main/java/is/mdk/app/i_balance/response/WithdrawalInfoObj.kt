/*
 * Parses the withdrawal/info reply, whose fields may each be null, and builds a WalletState from
 * it.
 */
package `is`.mdk.app.i_balance.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.transaction.WalletState

import app.data.source.Transformable

@Keep
class WithdrawalInfoObj(
        @SerializedName("lastAddress")
        val lastAddress: String?,
        @SerializedName("commissionValue")
        val commissionValue: Float?,
        @SerializedName("minValue")
        val minValue: Float?,
        @SerializedName("maxValue")
        val maxValue: Float?,
        @SerializedName("userBalance")
        val userBalance: Float?
) : Transformable<WalletState> {

    /**
     * Each absent value is replaced, the address by an empty string and every number by 0f, so
     * WalletState never receives null.
     */
    override fun transform(): WalletState {
        return WalletState(
                lastAddress = lastAddress ?: "",
                balance = commissionValue ?: 0f,
                limit = minValue ?: 0f,
                fee = maxValue ?: 0f,
                total = userBalance ?: 0f
        )
    }

}
