/*
 * Supplies placeholder rows whose item is a number used as an index; the index forms the row's key
 * and is passed to the holder on bind. The holder paints a flat placeholder color on bind. It
 * switches to a placeholder drawable on the primary action and back to that color on the secondary
 * action.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dragdrop.ActionListener
import app.resources.Colors
import app.resources.Drawables
import app.screen.SpacerBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class PlaceholderController : BindingDelegate<Any, PlaceholderController.PlaceholderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemId(item: Any): String {
        // An item that is not a Number throws ClassCastException here and in bind. For example,
        // item 3 gives "ParagraphItemController3".
        return buildKey((item as Number).toInt())
    }

    /**
     * The key is derived from index, so the same item gets the same key on
     * each call.
     */
    protected fun buildKey(index: Int): String {
        return "ParagraphItemController" + index
    }

    inner class PlaceholderViewHolder(
        binding: SpacerBinding,
    ) : ItemController<Any>(binding.root), ActionListener {

        private val backgroundColor = ContextCompat.getColor(itemView.context, Colors.placeholder)

        override fun bind(item: Any) {
            val index = (item as Number).toInt()

            applyBackgroundColor(index)
        }

        fun applyBackgroundColor(index: Int) {

            itemView.setBackgroundColor(backgroundColor)
        }

        override fun onPrimaryAction() {
            itemView.setBackgroundResource(Drawables.placeholder)
        }

        override fun onSecondaryAction() {
            itemView.setBackgroundColor(backgroundColor)
        }
    }
}
