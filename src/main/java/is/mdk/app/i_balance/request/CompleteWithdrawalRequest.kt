/*
 * Withdrawal body with the target address, the token amount and the commission, none of which may
 * be null.
 */
package `is`.mdk.app.i_balance.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CompleteWithdrawalRequest(
        @SerializedName("ethAddress")
        val ethAddress: String,
        @SerializedName("mdkTokenValue")
        val mdkTokenValue: Float,
        @SerializedName("commission")
        val commission: Float
)
