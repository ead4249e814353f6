package `is`.mdk.app.i_network.response.coins

import androidx.annotation.Keep
import `is`.mdk.app.i_network.response.MetadataObj
import app.wallet3.BoardCoin
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
class CoinsResponse(
    @SerializedName("items") val items: List<BoardCoinObj>?,
    @SerializedName("metadata") val metadata: MetadataObj?
) : Transformable<ObservableTagList<BoardCoin>> {

    override fun transform(): ObservableTagList<BoardCoin> {
        // A missing items array becomes an empty list rather than null, so the page list always
        // gets a value.
        val items = items?.map { it.transform() } ?: emptyList()
        val limit = metadata?.limit ?: 0
        val offset = metadata?.offset ?: 0
        val count = metadata?.count ?: 0
        return ObservableTagList(items, limit, offset, count)
    }

}
