/*
 * Navigation target that opens FollowedBoardsFragment and passes a user id and an editable flag
 * through a Bundle.
 */
package app.boards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.BaseScreen

class BoardsScreen(
    val userId: Long,
    val isEditable: Boolean
) : BaseScreen() {

    /**
     * Reads the keys written by createBundle. A missing or wrongly typed value makes the cast
     * throw.
     */
    constructor(bundle: Bundle) : this(bundle.get("EXTRA_FIRST") as Long, bundle.get("EXTRA_SECOND") as Boolean)

    override val fragmentClass: Class<out Fragment>
        get() = FollowedBoardsFragment::class.java
    override fun createBundle(): Bundle {
        return bundleOf("EXTRA_FIRST" to userId, "EXTRA_SECOND" to isEditable)
    }
}
