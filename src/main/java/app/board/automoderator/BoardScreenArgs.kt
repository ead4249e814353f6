/*
 * Carries the board screen's five arguments and round-trips them through a Bundle. prepareBundle
 * writes them under fixed keys, and the Bundle constructor reads the same keys back in the same
 * order and casts them.
 */
package app.board.automoderator

import android.os.Bundle
import app.bundle.BundleBuilder
import component.ScreenComponent as BaseScreen

class BoardScreenArgs(
        val boardId: Long,
        private val coinsCount: Int,
        private val coinsTimer: Int,
        val wpm: Float,
        val isCoinHandling: Boolean
) : BaseScreen() {

    /**
     * Each key must be present with a matching type, since a missing or wrongly typed entry makes
     * its cast throw.
     */
    constructor(bundle: Bundle) : this(
            bundle["EXTRA_FIRST"] as Long,
            bundle["EXTRA_SECOND"] as Int,
            bundle["EXTRA_THIRD"] as Int,
            bundle["EXTRA_FOURTH"] as Float,
            bundle["EXTRA_FIFTH"] as Boolean
    )

    override fun prepareBundle(): Bundle {
        return BundleBuilder.build(
                "EXTRA_FIRST" to boardId,
                "EXTRA_SECOND" to coinsCount,
                "EXTRA_THIRD" to coinsTimer,
                "EXTRA_FOURTH" to wpm,
                "EXTRA_FIFTH" to isCoinHandling
        )
    }

    override fun getFragmentClass() = BoardAutomoderatorFragment::class.java
}
