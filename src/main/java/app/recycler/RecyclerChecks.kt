/*
 * Runtime guards: a non-null unwrap that throws with a custom message, and a check on a
 * RecyclerView's parent layout type.
 */
package app.recycler

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

object RecyclerChecks {

    fun <T : Any> checkNotNull(arg: T?, message: String): T = arg ?: throw NullPointerException(message)

    fun checkRecyclerParent(view: View?) {
        // A null view, or a parent that is not a View, fails at this cast before require runs.
        val adapterParent = view?.parent as View
        val validAdapterParent = adapterParent is FrameLayout || adapterParent is CoordinatorLayout

        require(validAdapterParent) {
            "RecyclerView parent must be either a FrameLayout or CoordinatorLayout"
        }
    }
}
