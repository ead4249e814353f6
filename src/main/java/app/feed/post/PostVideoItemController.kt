package app.feed.post

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.updateLayoutParams
import app.binding3.WebViewBinding2
import app.util.screenSize
import app.view.setSingleAndDoubleTapListener
import `in`.MediaItem

/**
 * Controller for video items shown in a web view.
 * Items with an embedded player are loaded as an iframe page in the web view.
 */
class PostVideoItemController(
        val onLoadFinishedAction: (Boolean) -> Unit,
        private val onVideoFullScreenCallback: (String) -> Unit,
        private val onDoubleTapListener: () -> Unit,
) : ru.surfstudio.android.easyadapter.controller.BindableItemController<Pair<MediaItem, Boolean>, PostVideoItemController.VideoViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(html: Pair<MediaItem, Boolean>): String {
        // The key hashes the whole pair, so the same media with a different embed flag gets a
        // different key.
        return html.hashCode().toString() + "PostVideoItemController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WebViewBinding2.inflate(inflater, parent, false)
        return VideoViewHolder(binding)
    }

    inner class VideoViewHolder(private val binding: WebViewBinding2) :
            ru.surfstudio.android.easyadapter.holder.BindableViewHolder<Pair<MediaItem, Boolean>>(binding.root) {
        /**
         * Kept per holder, so a recycled holder never reports a finished load again after its
         * first page.
         */
        private var firstLoad: Boolean = true

        init {
            // A plain WebViewClient keeps navigation inside this web view.
            binding.webView.webViewClient = WebViewClient()
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.setSingleAndDoubleTapListener({}, onDoubleTapListener, true)
        }

        /**
         * Binds Media item to the UI
         */
        override fun bind(mediaItemBundle: Pair<MediaItem, Boolean>) {
            val mediaItem: MediaItem = mediaItemBundle.first
            val hasEmbed: Boolean = mediaItemBundle.second

            // change height to match media proportions
            val screenSize = itemView.context.screenSize
            // Height follows screen width over aspect ratio, e.g. 1080 px wide at 16/9 gives 607
            // px; a zero aspect ratio makes the division infinite.
            val height = (screenSize.widthPixels / mediaItem.aspectRatio).toInt()
            itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
            }

            // A new client is set on every bind so that it captures the current media item for the
            // fullscreen callback.
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // report only the first completed page load
                    if (firstLoad && newProgress == 100) {
                        firstLoad = false
                        onLoadFinishedAction(true)
                    }
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // its called when video in fullscreen
                    onVideoFullScreenCallback(mediaItem.sourceUrl)
                    // Fullscreen is handed to the callback and the custom view is closed straight
                    // away, so the web view never shows its own fullscreen player.
                    callback?.onCustomViewHidden()
                }

                override fun onHideCustomView() {
                }
            }

            if (hasEmbed) {
                // custom html layout
                val htmlData = """<!DOCTYPE html>
<html>
 <head>
  <meta charset="UTF-8"/>
  <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
  <style>
   * { margin: 0; padding: 0; }
   html, body { width: 100%; height: 100%; }
   iframe {width:100vw; height:100vh; }
  </style>
 </head>
 <body>
  <iframe
   src="${TextUtils.htmlEncode(mediaItem.sourceUrl)}"
   frameborder="0"
   allow="accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture"
   allowfullscreen>
  </iframe>
 </body>
</html>"""
                // Using the source url as base URL gives the iframe page that origin instead of an
                // empty one.
                binding.webView.loadDataWithBaseURL(
                        mediaItem.sourceUrl,
                        htmlData, "text/html",
                        "UTF-8",
                        null)
            } else {
                // Items without an embed load the media source url directly.
                val url = mediaItem.sourceUrl
                binding.webView.loadUrl(url)
            }
        }

    }

}
