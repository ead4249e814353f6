/*
 * Turns a parsed page of coin owners into an ObservableTagList, passing each item through
 * CoinsOwnerObj.transform().
 */
package `is`.mdk.app.i_network.response.coins.owners

import androidx.annotation.Keep
import `is`.mdk.app.i_network.response.MetadataObj
import app.wallet3.CoinHolder
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
class CoinsOwnersResponse(
    @SerializedName("items") val items: List<CoinsOwnerObj>?,
    @SerializedName("metadata") val metadata: MetadataObj?
) : Transformable<ObservableTagList<CoinHolder>> {
    override fun transform(): ObservableTagList<CoinHolder> {
        // The mapped list stays nullable here and is swapped for an empty list by orEmpty() only
        // when the result is built.
        val items = items?.map { it.transform() }
        // Without metadata, limit, offset and count all fall back to 0, so an empty body yields an
        // empty list with zero paging values.
        val limit = metadata?.limit ?: 0
        val offset = metadata?.offset ?: 0
        val count = metadata?.count ?: 0

        return ObservableTagList(items.orEmpty(), limit, offset, count)
    }
}
