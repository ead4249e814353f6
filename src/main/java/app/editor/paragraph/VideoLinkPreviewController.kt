/*
 * Shows a MediaItemUi as an embedded web page whose row height follows the screen width and the
 * item's aspect ratio. init sets the WebView client, JavaScript and the border-click and drag
 * handlers once. Each bind stores the item, resizes the row, loads the source URL and registers
 * the focus and long-click listeners again.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.view.updateLayoutParams
import app.binding3.WebPageBinding
import app.dragdrop.BorderClickable
import app.dragdrop.BorderDragTarget
import app.dragdrop.DragStartable
import mediacontrols.MediaItemUi
import `in`.MediaItem
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import displayutils.getDisplayMetrics

class VideoLinkPreviewController(
    private val onFocusChange: (Long, Boolean) -> Unit,
    private val onDragStarted: (Long) -> Unit,
    private val onBorderClicked: (Long, Boolean) -> Unit,
    private val onLoadFinishedAction: (Boolean) -> Unit = {}
) : BindingDelegate<MediaItemUi, VideoLinkPreviewController.LinkPreviewViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): LinkPreviewViewHolder {
        return LinkPreviewViewHolder(WebPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Items with the same hashCode get the same id.
    override fun getItemId(html: MediaItemUi): String {
        return "${html.hashCode()}VideoLinkPreviewItemController"
    }

    inner class LinkPreviewViewHolder(private val binding: WebPageBinding) :
        ItemController<MediaItemUi>(binding.root), BorderDragTarget, DragStartable, BorderClickable {

        private lateinit var mediaItemUi: MediaItemUi

        init {
            binding.webView.webViewClient = WebViewClient()
            binding.webView.settings.javaScriptEnabled = true
            setupBorderClick(itemView) {
                onBorderClicked.invoke(dragItemId, it)
            }
            setupDragClick(itemView) {
                onDragStarted.invoke(dragItemId)
            }
        }

        /**
         * Read when an event fires, from the item bound last, so the drag and border lambdas set
         * in init report the current row's id. Before the first bind it throws.
         */
        override val dragItemId: Long get() = mediaItemUi.mediaItem.id

        override fun bind(item: MediaItemUi) {
            mediaItemUi = item
            val mediaItem = item.mediaItem
            val displayMetrics = itemView.context.getDisplayMetrics()
            // The row, not the WebView, takes this height: a 1080 px width and a ratio of 2 give a
            // 540 px row.
            val webHeight = (displayMetrics.widthPixels / mediaItem.aspectRatio).toInt()
            itemView.updateLayoutParams {
                height = webHeight
            }
            binding.webView.webChromeClient = WebChromeClient()
            binding.webView.loadUrl(mediaItem.sourceUrl)
            binding.webView.setOnFocusChangeListener { v, hasFocus ->
                onFocusChange(mediaItem, v, hasFocus)
            }
            // A long press on the WebView is passed to the row and always reported as handled.
            binding.webView.setOnLongClickListener { v ->
                onLongClick(v)
            }
            // A dragged row is drawn at 20% opacity, and every other row is fully opaque.
            binding.webView.alpha = if(item.isDragged) .2f else 1f
        }

        /**
         * The three-argument call in bind resolves to this method, not to the two-argument
         * constructor lambda of the same name. This method then calls that lambda with the item
         * id.
         */
        private fun onFocusChange(mediaItem: MediaItem, v: View, hasFocus: Boolean) {
            onFocusChange.invoke(mediaItem.id, hasFocus)
        }

        private fun onLongClick(v: View): Boolean {
            itemView.performLongClick()
            return true
        }

    }

}
