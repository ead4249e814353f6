/*
 * Shows each Tag as a row with its avatar, its URL as the subtitle and its title, plus a popup
 * menu on the more button. The controller inflates a binding for each view holder. Each holder
 * keeps the last tag it was given, so one row click listener set up front always reports the
 * current tag. Picking the unmute item passes the tag to unmuteBoardClickAction, and any other
 * item closes the popup.
 */
package velbetro

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import app.ui.binding3.UserTopBinding
import `is`.mdk.app.domain.tag.Tag
import resources.EditProfileIds
import resources.EditProfileMenu

class VelbeTroAdapter(
        private val onUserClickAction: (Tag) -> Unit,
        private val unmuteBoardClickAction: (Tag) -> Unit
) : ru.surfstudio.android.easyadapter.controller.BindableItemController<Tag, VelbeTroAdapter.MutedBoardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): MutedBoardViewHolder =
            MutedBoardViewHolder(
                    UserTopBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false))

    /**
     * The item id is the tag id with a fixed suffix, so tag 42 gives "42MutedBoardItemController"
     * and rows differ only by tag id.
     */
    override fun getItemId(tag: Tag): String = "${tag.id}MutedBoardItemController"

    inner class MutedBoardViewHolder(
            private val binding: UserTopBinding
    ) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<Tag>(binding.root) {

        private lateinit var tag: Tag

        init {
            // This listener is set once, before any bind, and reads the tag field only when
            // clicked. A reused holder therefore reports whichever tag it was bound to last.
            binding.root.setOnClickListener { onUserClickAction(tag) }
        }

        override fun bind(tag: Tag) {
            this.tag = tag

            with(binding) {
                avatar.setAvatarUrl(tag.avatarUrl)
                subtitleText.text = "/${tag.url}"
                dateText.text = tag.title

                moreButton.apply {
                    visibility = View.VISIBLE
                    // The listener is set again on each bind so the menu acts on this bind's tag
                    // and not an earlier one.
                    setOnClickListener { showMoreMenu(this, tag) }
                }
            }
        }

        private fun showMoreMenu(
                moreButton: ImageButton,
                tag: Tag
        ) {
            val popup = PopupMenu(moreButton.context, binding.moreButton)
            popup.menuInflater.inflate(EditProfileMenu.MUTED_BOARD_OPTIONS, popup.menu)
            popup.show()
            popup.setOnMenuItemClickListener { onMoreMenuItem(tag, popup, it) }
        }

        private fun onMoreMenuItem(tag: Tag, popup: PopupMenu, item: MenuItem): Boolean {
            if (item.itemId == EditProfileIds.UNMUTE_BOARD) {
                unmuteBoardClickAction(tag)
            } else {
                popup.dismiss()
            }
            // Returning true marks every menu item as handled, including the ones that only close
            // the popup.
            return true
        }
    }
}
