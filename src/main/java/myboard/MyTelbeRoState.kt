/*
 * Mutable screen model that holds the wallet and the address and derives two values from them:
 * coins sorted by saleReturn from highest to lowest, and a shortened address.
 */
package myboard

import screen.BaseScreenModel as BaseState
import app.wallet3.BoardCoin
import app.wallet3.Wallet

class MyTelbeRoState() : BaseState() {

    var coins: Wallet = Wallet()
    var bscAddress: String = ""

    val sortedCoinsList get() = coins.coins.sortedWith(ByCountDescending())

    val shortBscAddress: String get() {
        if (bscAddress.isNotEmpty()) {
            // For a 20-character address this keeps the first 6 and the last 4 characters, giving
            // 6 + 3 + 4 = 13 characters.
            val left = bscAddress.substring(0, 6)
            val right = bscAddress.takeLast(4)
            return "$left...$right"
        }

        return ""
    }

    class ByCountDescending : java.util.Comparator<BoardCoin?> {

        override fun compare(o1: BoardCoin?, o2: BoardCoin?): Int {
            // The arguments are swapped so that a larger saleReturn sorts first.
            return compareValues(o2!!.saleReturn, o1!!.saleReturn)
        }
    }
}
