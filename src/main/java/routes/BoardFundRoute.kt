package routes

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import values.AppDependencies

/**
 * Route of a board's fund sheet: the board and the balance of its fund.
 */
class BoardFundRoute(val boardId: Long, val balance: Int) : ScreenComponent() {

    constructor(args: Bundle) : this(args.getLong("EXTRA_FIRST"), args.getInt("EXTRA_SECOND"))

    /** The board and its fund's balance, under the names the fund sheet reads them by. */
    val ownerId: Long get() = boardId
    val rate: Float get() = balance.toFloat()

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(BoardFundRoute::class)

    override fun prepareBundle(): Bundle = bundleOf("EXTRA_FIRST" to boardId, "EXTRA_SECOND" to balance)
}
