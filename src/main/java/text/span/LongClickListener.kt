/*
 * Callback for a long press on a view, answering with a Boolean.
 */
package text.span

import android.view.View

interface LongClickListener {

    fun onLongClick(view: View): Boolean
}
