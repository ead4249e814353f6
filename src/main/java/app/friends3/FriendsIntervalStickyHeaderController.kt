/*
 * Adapter controller for sticky header rows in the friends list, each showing one string, such as
 * an interval or date label, in a text-only layout.
 */
package app.friends3

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.BindableItemController as ItemControllerHeader
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import ui.binding.TextOnlyBinding

class FriendsIntervalStickyHeaderController : ItemControllerHeader<String, FriendsIntervalStickyHeaderController.StickyHeaderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): StickyHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextOnlyBinding.inflate(inflater, parent, false)
        return StickyHeaderViewHolder(binding)
    }

    override fun getItemId(item: String): String {
        // The id is built from the text's hash, so headers with the same text get the same id and
        // different text gives different ids, unless the hashes collide.
        return "FriendsIntervalStickyHeaderController" + item.hashCode()
    }

    inner class StickyHeaderViewHolder(private val binding: TextOnlyBinding) : ItemController<String>(binding.root) {

        /**
         * The holder is reused, so every bind replaces the previous text.
         */
        override fun bind(dateText: String) {
            binding.textView.text = dateText
        }
    }
}
