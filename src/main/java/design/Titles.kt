package design

/**
 * Titles of the board-administration screens' top bars and rows.
 */
object Titles {
    val BOARD_ADMINISTRATION = R.string.board_administration
    val AUTOMODERATOR = R.string.automoderator_title
}
