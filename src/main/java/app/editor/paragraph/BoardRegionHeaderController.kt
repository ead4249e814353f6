/*
 * Turns a string into a region header row in an easyadapter list. The holder is created with the
 * REGION_HEADER item type, and bind puts the string on the root view, which it casts to TextView.
 */
package app.editor.paragraph

import android.view.ViewGroup
import android.widget.TextView
import app.resources.BoardItemType
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

internal class BoardRegionHeaderController :
    BindingDelegate<String, BoardRegionHeaderController.BoardRegionHeaderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BoardRegionHeaderViewHolder {
        return BoardRegionHeaderViewHolder(parent)
    }

    /**
     * The tag differs from the empty-region controller's, so a header and an empty row with the
     * same text get different ids, while two headers with equal text share one.
     */
    override fun getItemId(data: String): String = "${data.hashCode()}$itemKeyTag"

    //-------------------------------------------------
    // View holder
    //-------------------------------------------------

    inner class BoardRegionHeaderViewHolder(
        parent: ViewGroup
    ) : ItemController<String>(parent, BoardItemType.REGION_HEADER) {

        /**
         * A root view other than a TextView makes this cast throw.
         */
        override fun bind(data: String) {
            (itemView as TextView).text = data
        }
    }

    companion object {
        private const val itemKeyTag: String = "BoardRegionHeaderController"
    }
}
