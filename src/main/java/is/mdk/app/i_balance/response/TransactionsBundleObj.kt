/*
 * Parses one page of transaction history and turns it into a TransactionBatch. Each item is
 * converted through CollectionTransformer and wrapped in an ObservableTagList together with the
 * page's limit, offset and count.
 */
package `is`.mdk.app.i_balance.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `is`.mdk.app.i_network.response.MetadataObj

import paging.ObservableTagList

import app.wallet2.TransactionBatch

import app.data.source.CollectionTransformer
import app.data.source.Transformable

@Keep
class TransactionsBundleObj(
        @SerializedName("items")
        val items: List<TransactionObj>,
        @SerializedName("metadata")
        val metadata: MetadataObj?,
        @SerializedName("userBalance")
        val userBalance: Float?,
        @SerializedName("coinBalance")
        val coinBalance: Float?
) : Transformable<TransactionBatch> {
    /**
     * When metadata is absent, limit, offset and count all become 0, and a missing userBalance
     * becomes a threshold of 0.
     */
    override fun transform(): TransactionBatch =
            TransactionBatch(
                    transactions = ObservableTagList(CollectionTransformer.transformCollection(items), metadata?.limit
                            ?: 0, metadata?.offset
                            ?: 0, metadata?.count ?: 0),
                    threshold = userBalance ?: 0f)
}
