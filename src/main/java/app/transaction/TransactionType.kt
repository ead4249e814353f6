/*
 * Maps numeric transaction type ids to named constants, with UNKNOWN (-1) as the fallback.
 */
package app.transaction

enum class TransactionType(val id: Int) {
    WITHDRAWAL(id = 0),
    DEPOSIT(id = 1),
    POST_PROMO_PAYMENT(id = 2),
    MODERATION_INCOME(id = 3),
    COMMENT_INCOME(id = 4),
    POST_INCOME(id = 5),
    COUPON_DEPOSIT(id = 6),
    USER_TRANSFER_INCOME(id = 7),
    USER_TRANSFER_OUTCOME(id = 8),
    BOARD_CREATION(id = 9),
    ACTIVE_EARNED(id = 10),
    ROCKET_RECEIVED(id = 11),
    ROCKET_BOUGHT(id = 12),
    PAY_FOR_ADS_WATCH(id = 13),
    DONATIONS_TO_BOARD(id = 14),
    BORD_REWARDS(id = 15),
    MODERATOR_REWARD(id = 16),
    COMMISSION(id = 17),
    REFUND_OF_COMMISSION(id = 18),
    REFUNDS(id = 19),
    BOARD_REFUND(id = 20),
    BOARD_COINS_SHARE(id = 21),
    REFERRALS_EARNEAD(id = 22),
    BUY_CASHBACK(id = 23),
    UNKNOWN(id = -1);

    companion object {

        /**
         * Linear search over all constants: a null or unlisted id such as 99 yields UNKNOWN, while
         * -1 matches UNKNOWN directly.
         */
        fun fromId(id: Int?): TransactionType {
            return values().find { type ->
                type.id == id
            } ?: UNKNOWN
        }
    }
}
