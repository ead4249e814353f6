/*
 * Request body carrying a claim type. The claimId property is serialized under the claimType key.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClaimTypeRequest(
    @SerializedName("claimType")
    val claimId: Int
)
