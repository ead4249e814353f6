/*
 * Gson model of paging metadata from feed replies, exposed through the pagination Metadata
 * interface.
 */
package main.community.app.network.feed.response

import pagination.Metadata
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields may be null when absent from JSON.
 */
@Keep
data class MetadataResponse(
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("count")
    val count: Int?
) : Metadata {
    /**
     * Replaces the data-class default, labelling output MetadataObj.
     */
    override fun toString(): String =
        "MetadataObj(offset=$offset, limit=$limit, count=$count)"

    /**
     * Empty companion lets extensions attach to MetadataResponse.
     */
    companion object {}
}
