/*
 * Serializable board totals of donations received, awards sent and moderators paid, each
 * defaulting to zero.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BoardBalance(
    val donatesReceived: Long = 0,
    val awardsSent: Long = 0,
    val moderatorsPaid: Long = 0
) : Serializable
