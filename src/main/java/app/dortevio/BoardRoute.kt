/*
 * Describes a navigation screen that opens CommentsFragment and passes the board id through its
 * arguments bundle under EXTRA_FIRST.
 */
package app.dortevio

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.BaseScreen

class BoardRoute(private val boardId: Long) : BaseScreen() {
    override val fragmentClass: Class<CommentsFragment>
        get() = CommentsFragment::class.java

    override fun createBundle(): Bundle = bundleOf("EXTRA_FIRST" to boardId)

    /**
     * Casts the stored value to Long, so a missing or non-Long entry throws.
     */
    constructor(bundle: Bundle) : this(
        bundle.get("EXTRA_FIRST") as Long
    )
}
