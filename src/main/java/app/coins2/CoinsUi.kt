/*
 * Immutable value pairing a BoardCoin with an integer top place.
 */
package app.coins2

import app.wallet3.BoardCoin

data class CoinsUi(
        val topPlace: Int,
        val boardCoin: BoardCoin
)
