package design

/**
 * Drawables of the board-administration screens' top bars and rows.
 */
object Icons {
    val BACK = R.drawable.ic_back
    val AUTOMODERATOR = R.drawable.ic_automoderator
}
