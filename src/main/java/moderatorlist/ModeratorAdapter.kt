/*
 * Binds ModeratorItem rows: createViewHolder inflates one TextLabelBinding per row, bind stores
 * the item and shows the user's name, and the click listener set once in init reports whichever
 * item was bound last.
 */
package moderatorlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.TextLabelBinding
import moderator.ModeratorItem
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * A moderator row of the community screen (the user's name); a tap goes to [onClick].
 */
class ModeratorAdapter(private val onClick: (ModeratorItem) -> Unit) : BindableItemController<ModeratorItem, ModeratorAdapter.Holder>() {

    inner class Holder(private val binding: TextLabelBinding) : BindableViewHolder<ModeratorItem>(binding.root) {
        /**
         * Read only at click time, so a recycled holder reports its current item.
         */
        private lateinit var item: ModeratorItem

        init {
            binding.root.setOnClickListener { onClick(item) }
        }

        override fun bind(data: ModeratorItem) {
            item = data
            binding.textView.text = data.user.name
        }
    }

    /**
     * The row's id is the user id as text, e.g. 42 gives "42"; the role plays no part in it.
     */
    override fun getItemId(data: ModeratorItem): String = data.user.id.toString()

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
