/*
 * Holds a board's totals of donates received, awards sent and moderators paid, each read from JSON
 * as a Long.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BoardStatsResponse(
    @SerializedName("donatesReceived")
    val donatesReceived: Long,

    @SerializedName("awardsSent")
    val awardsSent: Long,

    @SerializedName("moderatorsPaid")
    val moderatorsPaid: Long
) {
    companion object
}
