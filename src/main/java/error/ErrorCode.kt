/*
 * Maps numeric error codes to named cases. fromCode turns a raw, possibly null code into a case
 * and falls back to UNKNOWN.
 */
package error

enum class ErrorCode(
        val code: Int
) {
    BAD_JSON(100),
    USER_BLOCKED(101),
    NICKNAME_OCCUPIED(106),
    NICKNAME_INVALID(107),
    USER_NOT_EXISTS(108),
    BAD_FILE_FORMAT(110),
    BAD_SOCIAL_TOKEN(111),
    INVALID_COUNTRY(113),
    SOCIAL_NETWORK_USED(115),
    ROCKETS_EMPTY(117),
    CREATE_POST_LIMIT(118),
    COMMENT_BLOCKED(119),
    SUBSCRIPTION_LIMIT(120),
    COMMISSION_CHANGED(121),
    SOCIAL_NETWORK_EMPTY(128),
    CANT_EDIT_POST_DUE_TIME(130),
    CANT_VOTE_POST_DUE_TIME(131),
    USER_ACCOUNT_BLOCKED(132),
    USER_ACTION_BLOCKED(133),
    MEDIA_NOT_RECOGNIZED(134),
    NOT_ENOUGH_FAME(135),
    PROMO_PERIOD_TOO_SMALL(136),
    PROMO_DAY_BUDGET_TOO_SMALL(137),
    PROMO_SUM_TOO_BIG(138),
    PROMO_SPENT_BIGGER(139),
    PROMO_NOT_FOUND(140),
    ACCOUNT_NOT_FOUND(141),
    ACCOUNT_CANT_USE_PROMO_CODE(143),
    PROMO_DAY_BUDGET_TOO_BIG(144),
    PROMO_TOTAL_BUDGET_TOO_BIG(145),
    CATEGORY_BLOCKED(146),
    ADDED_TO_BLACKLIST(148),
    NOT_ENOUGH_TOKENS(156),
    DATA_NOT_FOUND(404),
    OTHER_ON_REGISTER(502),
    UNKNOWN(-1);

    companion object {
        /**
         * Scans the cases in declaration order and returns the first whose code equals the
         * argument, so 106 gives NICKNAME_OCCUPIED. An unlisted code such as 109 gives UNKNOWN,
         * and so does null, since nothing can match it. Because every code here is distinct, at
         * most one case can match.
         */
        fun fromCode(code: Int?): ErrorCode {
            values().forEach { value: ErrorCode ->
                if (code != null) {
                    if (value.code == code) return value
                }
            }
            return UNKNOWN
        }
    }
}
