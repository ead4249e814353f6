package app.coins3

import app.pagination2.ModelHolder
import app.loadstate.LoadState

class CoinsScreenModel(
    val first: Float,
    val second: Float,
    private val third: Float
) : ModelHolder<LoadState>() {

    /**
     * Multiplies first by third. For example, 2.5 and 4 give 10.
     */
    fun getTotal(): Float {
        return first * third
    }
}
