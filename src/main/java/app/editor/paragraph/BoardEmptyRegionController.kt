/*
 * Turns a plain string into an empty-region row in an easyadapter list. createViewHolder builds a
 * holder of the EMPTY_REGION item type, and bind writes the string into the row's root view, which
 * it casts to TextView.
 */
package app.editor.paragraph

import android.view.ViewGroup
import android.widget.TextView
import app.resources.BoardItemType
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

internal class BoardEmptyRegionController :
    BindingDelegate<String, BoardEmptyRegionController.BoardEmptyRegionViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BoardEmptyRegionViewHolder {
        return BoardEmptyRegionViewHolder(parent)
    }

    /**
     * The id is the string's hashCode followed by the class tag, so equal strings give equal ids,
     * e.g. "42BoardEmptyRegionController".
     */
    override fun getItemId(data: String): String = "${data.hashCode()}$itemKeyTag"

    //-------------------------------------------------
    // View holder
    //-------------------------------------------------

    inner class BoardEmptyRegionViewHolder(
        parent: ViewGroup
    ) : ItemController<String>(parent, BoardItemType.EMPTY_REGION) {

        /**
         * The cast holds only if the EMPTY_REGION layout's root is a TextView; any other root
         * throws ClassCastException.
         */
        override fun bind(data: String) {
            (itemView as TextView).text = data
        }
    }

    companion object {
        private const val itemKeyTag: String = "BoardEmptyRegionController"
    }
}
