/*
 * Carries the six board screen arguments in a Bundle under fixed positional keys and rebuilds them
 * from it; the bundle constructor must read the same keys and types that prepareBundle writes. The
 * screen is shown by BoardFragment.
 */
package app.board.wiring

import android.os.Bundle
import androidx.core.os.bundleOf
import `is`.mdk.app.base.app.analytics.source.EntrySource as TagSource
import app.nav2.MainTab as MainTabType
import component.ScreenComponent as BaseScreen

class BoardScreen(val activeTab: MainTabType,
                  val boardId: Long,
                  val source: TagSource,
                  val boardUrl: String?,
                  val position: Int,
                  val isFromNotification: Boolean) :
        BaseScreen() {

    /**
     * The keys are shared with the bundle constructor below; renaming one here without the other
     * breaks restoring the screen.
     */
    override fun prepareBundle(): Bundle = bundleOf(
            "EXTRA_FIRST" to activeTab,
            "EXTRA_SECOND" to boardId,
            "EXTRA_THIRD" to source,
            "EXTRA_FOURTH" to boardUrl,
            "EXTRA_FIFTH" to position,
            "EXTRA_SIXTH" to isFromNotification)

    /**
     * The casts expect every key present with a non-null value of that type, except the board
     * url, which may be null.
     */
    constructor(bundle: Bundle) : this(
            bundle.get("EXTRA_FIRST") as MainTabType,
            bundle.get("EXTRA_SECOND") as Long,
            bundle.get("EXTRA_THIRD") as TagSource,
            bundle.get("EXTRA_FOURTH") as String?,
            bundle.get("EXTRA_FIFTH") as Int,
            bundle.get("EXTRA_SIXTH") as Boolean)

    override fun getFragmentClass(): Class<BoardFragment> = BoardFragment::class.java
}
