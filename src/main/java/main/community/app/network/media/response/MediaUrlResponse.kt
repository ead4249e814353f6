/*
 * Reply holding one URL. The JSON key "url" maps onto mediaUrl.
 */
package main.community.app.network.media.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MediaUrlResponse(
    @SerializedName("url")
    val mediaUrl: String
)
