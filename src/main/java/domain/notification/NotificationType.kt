/*
 * Lists notification types, each with a numeric id, and maps an id back to its type, falling back
 * to UNKNOWN.
 */
package domain.notification

enum class NotificationType(val id: Int) {
    POST_LIKED(0),
    COMMENT_LIKED(1),
    POST_VOTED(2),
    POST_COMMENTED(3),
    MENTION(4),
    USER_FOLLOWED(5),
    VOTES_RESTORED(6),
    PROMO_STARTED(7),
    PROMO_ENDED(8),
    PROMO_REJECTED(9),
    INVITES_ACCRUED(10),
    CATEGORY_DELETED(12),
    TOP_PLACE_TAKEN(13),
    INCOME_TOKEN_TRANSFER(14),
    INPUT_ROCKET(15),
    POST_REMOVED_FROM_COMMUNITY(16),
    POST_AWARD_FROM_COMMUNITY(17),

    REGISTRATION_NOTIFICATION(18),
    USER_FOLLOW(19),
    TOKENS_100(20),
    WEB_LINK(21),
    ACTIVITY_BOOSTS(22),
    POST_DELETED(23),
    COMMENT_DELETED(24),
    WITHDRAWAL_REQUEST(25),
    WITHDRAWAL_REQUEST_BSC(26),
    BOARD_ADMIN_CHANGE(27),
    BOARD_ADMIN_CANDIDATE_REMOVED(28),

    MDK_POST_NOTIFICATION(100),
    MDK_TAG_NOTIFICATION(101),

    // Неизвестные уведомления
    UNKNOWN(-1);

    companion object {

        /**
         * Позволяет получить тип уведомления по его [id].
         */
        fun fromId(id: Int?): NotificationType {
            // Scans every constant in declaration order and returns the first whose id matches.
            // For example, fromId(5) gives USER_FOLLOWED.
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }
            // Reached for a null id or for any id that no constant carries, such as 999.
            // fromId(-1) also yields UNKNOWN, but through the match itself.
            return UNKNOWN
        }
    }
}
