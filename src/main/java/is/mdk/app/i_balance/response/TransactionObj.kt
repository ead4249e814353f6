/*
 * Holds one entry of the transaction history list, filled by Gson through its private nullable
 * fields. It turns that entry into a Transaction, using zero or DefaultStrings.empty() for each
 * missing value except type.
 */
package `is`.mdk.app.i_balance.response

import com.google.gson.annotations.SerializedName

import app.transaction.Transaction
import app.transaction.TransactionType

import strings.DefaultStrings

import app.data.source.Transformable

class TransactionObj : Transformable<Transaction> {
    @SerializedName("id")
    private var id: Long? = null
    @SerializedName("date")
    private var date: String? = null
    @SerializedName("type")
    private var type: Int? = null
    @SerializedName("sign")
    private var sign: String? = null
    @SerializedName("value")
    private var value: Float? = null
    @SerializedName("previewUrl")
    private var previewUrl: String? = null
    @SerializedName("previewText")
    private var previewText: String? = null
    @SerializedName("postId")
    private var postId: Long? = null

    /**
     * The arguments are positional, so Transaction receives them in the order id, date, type,
     * sign, value, preview url, preview text, post id. Swapping two of the same type would still
     * compile but would mix up the fields.
     */
    override fun transform(): Transaction =
            Transaction(id
                    ?: 0, date
                    ?: DefaultStrings.empty(), TransactionType.fromId(type), sign
                    ?: DefaultStrings.empty(), value
                    ?: 0f, previewUrl
                    ?: DefaultStrings.empty(), previewText
                    ?: DefaultStrings.empty(), postId
                    ?: 0)
}
