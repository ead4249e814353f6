/*
 * Shows one list row per board id and reports taps with that id. The click listener is set once
 * when the holder is created, and bind only replaces the stored id. A recycled row therefore
 * reports whichever board it was bound to last.
 */
package app.board.items2

import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.TitleTextBinding
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class MoreBoardsItemController(private val onClickAction: (boardId: Long) -> Unit) :
    BindingDelegate<Long, MoreBoardsItemController.MoreBoardsViewHolder>() {
    inner class MoreBoardsViewHolder(binding: TitleTextBinding) :
        ItemController<Long>(binding.root) {
        private var boardId = 0L
        init {
            itemView.setOnClickListener {
                onClickAction(boardId)
            }
        }

        override fun bind(item: Long) {
            boardId = item
        }
    }

    override fun createViewHolder(parent: ViewGroup): MoreBoardsViewHolder {
        val binding = TitleTextBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return MoreBoardsViewHolder(binding)
    }

    /**
     * The key is the prefix followed by the id, such as "MoreBoardsController42", so two rows with
     * the same board id get the same key.
     */
    override fun getItemId(item: Long) = "MoreBoardsController$item"

    private companion object
}
