/*
 * Request body with an optional responseId. Gson omits null fields by default, so a null id leaves
 * the key out.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostCauseTypeRequest(
    @SerializedName("responseId")
    val responseId: Long?
)
