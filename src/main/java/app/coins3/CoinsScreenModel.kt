/*
 * Holds the dialog's numbers. getTotal multiplies first by third, so 3 and 2 give 6.
 */
package app.coins3

import screen.BaseScreenModel
import app.loadstate.LoadState

class CoinsScreenModel(
    val first: Float,
    val second: Float,
    private val third: Float
) : BaseScreenModel() {

    fun getTotal(): Float {
        return first * third
    }
}
