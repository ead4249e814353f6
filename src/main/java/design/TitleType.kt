package design

import androidx.annotation.StringRes

/**
 * Titles of the board-administration screens' top bars and rows.
 */
enum class TitleType(@StringRes val res: Int) {
    BOARD_AUTOMODERATOR(R.string.automoderator_title),
    COINS_RESTRICTIONS(R.string.coins_restrictions)
}
