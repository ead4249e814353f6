/*
 * Shows a Long value as one line of header text in an easyadapter list. TimeFormatter formats the
 * value as a timer. The item id includes the value's hashCode, so a new value gives a new id. The
 * item hash is the same constant for every value.
 */
package app.usertop2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.time.TimeFormatter
import app.ui.binding5.SimpleTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class UserTopHeaderItemController : BindingDelegate<Long, UserTopHeaderItemController.HeaderViewHolder>() {
    override fun getItemId(padding: Long) = headerId(padding)

    override fun getItemHash(padding: Long) = headerTitle(padding)

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val binding = SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    protected fun headerId(topItemsMaxPlace: Long): String {
        // For a Long, hashCode folds the upper 32 bits into the lower ones, so a value of 90 gives
        // the id "UserTopHeaderItemController90".
        return "UserTopHeaderItemController" + topItemsMaxPlace.hashCode()
    }

    protected fun headerTitle(topItemsMaxPlace: Long): String {
        // The argument is ignored. This string is identical for all values.
        return "UserTopHeaderItemController"
    }

    class HeaderViewHolder(private val binding: SimpleTextBinding) : ItemController<Long>(binding.root) {
        override fun bind(padding: Long) {
            bindUserId(padding)
        }

        fun bindUserId(topItemsMaxPlace: Long) {
            val text = TimeFormatter.formatTimer(itemView.context, topItemsMaxPlace)
            binding.messageText.text = text
        }
    }
}
