/*
 * Same two callbacks as ChildAttachListener, declared as a separate, unrelated type.
 */
package app.recycler

import android.view.View

interface ChildStateListener {

    fun onChildAttached(view: View, position: Int)

    fun onChildDetached(view: View, position: Int)
}
