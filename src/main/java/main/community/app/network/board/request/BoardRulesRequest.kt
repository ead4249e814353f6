/*
 * Gson request body carrying the board rules as a non-null string.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardRulesRequest(
    @field:SerializedName("rules")
    val rules: String
)
