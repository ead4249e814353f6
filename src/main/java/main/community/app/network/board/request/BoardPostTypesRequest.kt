/*
 * Gson request body holding the post types setting as a single Int.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardPostTypesRequest(
    @field:SerializedName("postTypes")
    val postTypes: Int
)
