/*
 * Callbacks for a child view attaching or detaching at a given position.
 */
package app.recycler

import android.view.View

interface ChildAttachListener {

    fun onChildAttached(view: View, position: Int)

    fun onChildDetached(view: View, position: Int)
}
