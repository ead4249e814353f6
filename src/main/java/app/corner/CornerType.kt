/*
 * Fifteen fixed corner selections: all, whole sides, single corners, all-but-one corners, and two
 * diagonals.
 */
package app.corner

enum class CornerType {
    ALL,
    TOP,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    RIGHT,
    EXCEPT_TOP_LEFT,
    EXCEPT_TOP_RIGHT,
    EXCEPT_BOTTOM_LEFT,
    EXCEPT_BOTTOM_RIGHT,
    DIAGONAL_TOP_LEFT,
    DIAGONAL_TOP_RIGHT
}
