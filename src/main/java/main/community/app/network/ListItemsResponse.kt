/*
 * A generic Gson response that maps the JSON keys "items" and "metadata" to a list of T and its
 * metadata.
 */
package main.community.app.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.feed.response.MetadataResponse

@Keep
data class ListItemsResponse<T>(
    @SerializedName("items")
    val items: List<T>?,
    @SerializedName("metadata")
    val metadataResponse: MetadataResponse
)
