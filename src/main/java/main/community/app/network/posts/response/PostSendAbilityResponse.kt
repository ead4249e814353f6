/*
 * Gson model of the canPost flag; a missing key leaves it null.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostSendAbilityResponse(

    @SerializedName("canPost")
    val canPost: Boolean?,

    )
