/*
 * Gson model of paging metadata with nullable offset, limit and count; it has no transform.
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import model.Marker

@Keep
data class MetadataObj(

        @SerializedName("offset")
        val offset: Int?,

        @SerializedName("limit")
        val limit: Int?,

        @SerializedName("count")
        val count: Int?

): Marker
