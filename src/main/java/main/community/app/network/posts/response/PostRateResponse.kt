/*
 * Gson fills this rating result for a post; absent JSON keys stay null, and key rate fills
 * rateType.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostRateResponse(
    @SerializedName("likes") val likes: Int?,
    @SerializedName("dislikes") val dislikes: Int?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("rate") val rateType: Int?,
)
