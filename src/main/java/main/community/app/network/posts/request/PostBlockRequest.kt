/*
 * Request body pairing a block duration in hours with an integer type code.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostBlockRequest(
    @SerializedName("blockHours")
    val blockHours: Int,

    @SerializedName("type")
    val type: Int
)
