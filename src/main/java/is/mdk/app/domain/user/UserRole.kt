package `is`.mdk.app.domain.user

import app.flags.BitFlag
import app.flags.BitMask
import app.flags.has

/**
 * Roles stored as bit flags; the checks below take the raw mask as a Long.
 */
enum class UserRole(
    override val bit: Long,
) : BitFlag {
    /**
     * USER has bit 0, so it adds no bit: has() cannot test for it, and any mask counts as USER.
     */
    USER(0),
    /**
     * Each other role owns one distinct bit, so one Long mask can hold several roles at once.
     */
    MODERATOR(1),
    BEST_MODERATOR(1L shl 1),
    BOARD_MODERATOR(1L shl 2),
    OLD(1L shl 3),
    AUTO_MODERATOR(1L shl 4),
    VERIFIED(1L shl 5),
    ;

    companion object {

        fun isModerator(bits: Long): Boolean {
            return BitMask(bits).has(MODERATOR)
        }

        fun isBoardModerator(bits: Long): Boolean {
            return BitMask(bits).has(BOARD_MODERATOR)
        }

        fun isAutoModerator(bits: Long): Boolean =
            BitMask(bits).has(AUTO_MODERATOR)

        fun isOld(bits: Long): Boolean =
            BitMask(bits).has(OLD)

        fun isVerified(bits: Long): Boolean =
            BitMask(bits).has(VERIFIED)
    }

}
