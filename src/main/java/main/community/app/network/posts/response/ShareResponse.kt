/*
 * Gson model of a share count, null when the shares key is missing.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShareResponse(

    @SerializedName("shares")
    val shares: Int?,

    )
