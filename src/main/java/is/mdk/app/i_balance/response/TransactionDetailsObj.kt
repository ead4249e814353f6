/*
 * Parses one transaction's details from the transactions/{transaction_id} reply, where every field
 * is nullable, and converts them into a TransactionDetails with defaults for missing values.
 */
package `is`.mdk.app.i_balance.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.transaction.TransactionDetails
import app.transaction.TransactionType

import app.data.source.Transformable

@Keep
data class TransactionDetailsObj(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("sign")
        val sign: String?,
        @SerializedName("value")
        val value: Float?,
        @SerializedName("commission")
        val commission: Float?,
        @SerializedName("address")
        val address: String?
) : Transformable<TransactionDetails> {
    /**
     * Missing values fall back to zero or an empty string. A reply with only id 7, for example,
     * gives id 7, zero value and commission, and an empty date, sign and address. type is handed
     * to TransactionType.fromId even when it is null.
     */
    override fun transform(): TransactionDetails =
            TransactionDetails(
                    id = id ?: 0,
                    date = date ?: "",
                    type = TransactionType.fromId(type),
                    sign = sign ?: "",
                    value = value ?: 0f,
                    commission = commission ?: 0f,
                    address = address ?: "")
}
