/*
 * Gson model of a page of transactions with balances; transform converts it into a
 * TransactionsResult that holds a TransactionsPage and the user balance.
 */
package main.community.app.network.transactions.response

import androidx.annotation.Keep

import cg.TransactionsResult

import com.google.gson.annotations.SerializedName

import main.community.app.network.feed.response.MetadataResponse

import pk.TransactionsPage

@Keep
data class TransactionsItemsResponse(
    @SerializedName("items")
    val items: List<TransactionResponse>,

    @SerializedName("metadata")
    val metadataResponse: MetadataResponse,

    @SerializedName("userBalance")
    val userBalance: Float?,

    @SerializedName("coinBalance")
    val coinBalance: Float?,
) {
    /**
     * Each item goes through TransactionResponse.transform; a null limit, offset or count in the
     * metadata becomes 0, a null userBalance becomes 0f, and coinBalance is not carried over.
     */
    fun transform(): TransactionsResult {
        return TransactionsResult(
            transactionsPage = TransactionsPage(
                items = items.map { it.transform() },
                limit = metadataResponse.limit ?: 0,
                offset = metadataResponse.offset ?: 0,
                count = metadataResponse.count ?: 0
            ),
            balance = userBalance ?: 0f
        )
    }
}
