/*
 * Tags a string as a board, user or link; value holds it for every kind.
 */
package text

sealed class LinkTarget(val value: String) {
    data class Board(val board: String) : LinkTarget(board)
    data class User(val user: String) : LinkTarget(user)
    data class Link(val link: String) : LinkTarget(link)
}
