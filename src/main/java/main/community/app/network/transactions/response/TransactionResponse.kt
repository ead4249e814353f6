/*
 * Gson model of one transaction entry, which transform turns into the domain Transaction, putting
 * a default in place of every null field. The companion lists the integer codes the type field can
 * hold, with -1 for unknown.
 */
package main.community.app.network.transactions.response

import androidx.annotation.Keep

import cg.Transaction
import cg.TransactionType

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionResponse(
    @SerializedName("id")
    val transactionId: Long?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("type")
    val type: Int?,

    @SerializedName("sign")
    val sign: String?,

    @SerializedName("value")
    val value: Float?,

    @SerializedName("previewUrl")
    val previewUrl: String?,

    @SerializedName("previewText")
    val previewText: String?,

    @SerializedName("postId")
    val postId: Int?,
) {
    /**
     * Defaults are id 0, empty strings, value 0f and postId 0L, and postId is widened from Int to
     * Long. The type is matched against the id of each TransactionType entry, so a null type, or
     * one with no match such as 99, becomes TransactionType.UNKNOWN.
     */
    fun transform() =
        Transaction(
            id = transactionId ?: 0,
            date = date.orEmpty(),
            type = TransactionType.entries.find { it.id == type } ?: TransactionType.UNKNOWN,
            sign = sign.orEmpty(),
            value = value ?: 0f,
            previewUrl = previewUrl.orEmpty(),
            previewText = previewText.orEmpty(),
            postId = postId?.toLong() ?: 0L
        )

    /**
     * Integer codes for the type field, running from 0 to 24, with TYPE_UNKNOWN as -1.
     */
    companion object {
        const val TYPE_WITHDRAWAL = 0
        const val TYPE_DEPOSIT = 1
        const val TYPE_POST_PROMO_PAYMENT = 2
        const val TYPE_MODERATION_INCOME = 3
        const val TYPE_COMMENT_INCOME = 4
        const val TYPE_POST_INCOME = 5
        const val TYPE_COUPON_DEPOSIT = 6
        const val TYPE_USER_TRANSFER_INCOME = 7
        const val TYPE_USER_TRANSFER_OUTCOME = 8
        const val TYPE_BOARD_CREATION = 9
        const val TYPE_ACTIVE_EARNED = 10
        const val TYPE_ROCKET_RECEIVED = 11
        const val TYPE_ROCKET_BOUGHT = 12
        const val TYPE_PAY_FOR_ADS_WATCH = 13
        const val TYPE_DONATIONS_TO_BOARD = 14
        const val TYPE_BORD_REWARDS = 15
        const val TYPE_MODERATOR_REWARD = 16
        const val TYPE_COMMISSION = 17
        const val TYPE_REFUND_OF_COMMISSION = 18
        const val TYPE_REFUNDS = 19
        const val TYPE_BOARD_REFUND = 20
        const val TYPE_BOARD_COINS_SHARE = 21
        const val TYPE_REFERRALS_EARNEAD = 22
        const val TYPE_BUY_CASHBACK = 23
        const val TYPE_COIN_BOX_REWARD = 24
        const val TYPE_UNKNOWN = -1
    }
}
