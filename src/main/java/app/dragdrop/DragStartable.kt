/*
 * Starts a platform drag-and-drop from an item view on long click. The drag carries a plain-text
 * clip and a shadow built from the view itself. The extension and setupDragClick are two call
 * forms of attachDragListener.
 */
package app.dragdrop

import android.content.ClipData
import android.view.View
import androidx.core.view.ViewCompat
import dragshadow.PostDragShadowBuilder
import strings.DefaultStrings

interface DragStartable {
    fun attachDragListener(itemView: View, beforeDragStarted: () -> Unit) {
        itemView.setOnLongClickListener { _ ->
            ViewCompat.startDragAndDrop(
                itemView,
                ClipData.newPlainText(DefaultStrings.dragLabel, DefaultStrings.dragLabel),
                PostDragShadowBuilder(itemView),
                null,
                0
            )
            // Runs after startDragAndDrop has returned, not before it. Returning true consumes the
            // long click.
            beforeDragStarted()
            return@setOnLongClickListener true
        }
    }

    /** The call forms of the item controllers. */
    fun View.setDragAction(beforeDragStarted: () -> Unit) = attachDragListener(this, beforeDragStarted)

    fun setupDragClick(itemView: View, beforeDragStarted: () -> Unit) = attachDragListener(itemView, beforeDragStarted)
}
