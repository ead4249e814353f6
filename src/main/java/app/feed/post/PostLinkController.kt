/*
 * Shows a media item as a link preview row and reports taps on it. The holder keeps the URL of the
 * last bound item and passes it to onLinkClickAction when the divider view is tapped. Because of
 * this, the listener set once in init always reports whichever item is currently bound.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.LinkPreviewBinding
import `in`.MediaItem
import mediacontrols.MediaItemUi
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

public class PostLinkController(
    private val onLoadFinishedAction: (Boolean) -> Unit,
    private val onLinkClickAction: (String) -> Unit,
) : BindingDelegate<MediaItem, PostLinkController.PostLinkViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): PostLinkViewHolder {
        val binding = LinkPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PostLinkViewHolder(binding)
    }

    override fun getItemId(mediaItem: MediaItem): String {
        return "${mediaItem.id}PostLinkItemController"
    }

    public inner class PostLinkViewHolder(
        private val binding: LinkPreviewBinding,
    ) : ItemController<MediaItem>(binding.root) {

        /**
         * Overwritten on each bind, since holders are reused for different items; the click
         * handler reads it at tap time.
         */
        private var linkUrl: String = ""

        init {
            // The listener goes on dividerView only, so only taps on that view reach
            // onLinkClickAction from this holder.
            binding.dividerView.setOnClickListener {
                onLinkClick(it)
            }
        }

        private fun onLinkClick(view: View?) {
            onLinkClickAction(linkUrl)
        }

        override fun bind(mediaItem: MediaItem) {
            linkUrl = mediaItem.sourceUrl
            // The second MediaItemUi argument is false for every item bound here.
            binding.linkPreview.mediaItemUi = MediaItemUi(mediaItem, false)
        }
    }
}
