/*
 * Navigation route for the board screen. It carries the board's data through a Bundle and finds
 * its fragment class in the registry.
 */
package telbero

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import component.ScreenComponent as BaseScreen

class BoardScreen(
    val boardId: Long,
    val boardName: String,
    val boardUrl: String,
    val amount: Long,
    val ratio: Float,
    val compact: Boolean,
    val highlighted: Boolean
) : BaseScreen() {
    /**
     * Keys must match prepareBundle pair by pair. The two string casts throw if a key is missing.
     */
    constructor(args: Bundle) : this(
        args.getLong("EXTRA_FIRST"),
        args.getString("EXTRA_SECOND") as String,
        args.getString("EXTRA_FOURTH") as String,
        args.getLong("EXTRA_THIRD"),
        args.getFloat("EXTRA_FIFTH"),
        args.getBoolean("EXTRA_SIXTH"),
        args.getBoolean("EXTRA_SEVEN")
    )

    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to boardId,
        "EXTRA_SECOND" to boardName,
        "EXTRA_THIRD" to amount,
        "EXTRA_FOURTH" to boardUrl,
        "EXTRA_FIFTH" to ratio,
        "EXTRA_SIXTH" to compact,
        "EXTRA_SEVEN" to highlighted
    )

    /**
     * getValue throws if no fragment is registered for this route.
     */
    override fun getFragmentClass(): Class<out Fragment> =
        app.navigation3.NavigationRegistry.fragmentViews.getValue(BoardScreen::class)
}
