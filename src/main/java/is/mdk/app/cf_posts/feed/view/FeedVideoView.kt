/*
 * Displays a video post inside a WebView sized to the state's video dimensions, with a placeholder
 * animation running until the page finishes loading. bindViewState sizes the view and starts the
 * animator, then loadHtml installs the tap listeners and a fresh WebView client before loading the
 * HTML. The animator stops on page finish or on detach, whichever comes first.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import callbacks.ClickCallbacks
import app.ui.binding6.WebViewBinding
import app.feed.state.PostVideoItemViewState
import app.view.fadeAlpha
import app.view.setSingleAndDoubleTapListener
import kotlin.lazy

class FeedVideoView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private val binding = WebViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val placeholderAnimator by lazy { binding.divider.fadeAlpha() }

    var clickListener: ClickCallbacks? = null

    fun bindViewState(viewState: PostVideoItemViewState) {
        with(binding.webView) {
            updateLayoutParams {
                width = viewState.videoDimensions.width
                height = viewState.videoDimensions.height
            }
        }
        placeholderAnimator.start()
        loadHtml(viewState)
    }

    private fun loadHtml(viewState: PostVideoItemViewState) {
        with(binding) {
            // The tap listeners go on the root rather than on the WebView.
            root.setSingleAndDoubleTapListener(
                onSingleTapListener = {
                    clickListener?.onClick(viewState.postId)
                },
                onDoubleTapListener = { clickListener?.onRateClick(viewState.postId) },
            )
            with(webView) {
                // A new client is installed on every bind, and its onPageFinished is the point
                // where the placeholder animation stops.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        placeholderAnimator.cancel()
                    }
                }
                // Enabled before the load call so that scripts in the loaded HTML run on this
                // page.
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
                // iFrameUrl is passed as the HTML content itself and videoUrl as the base URL that
                // relative references resolve against; the null leaves the history URL unset.
                loadDataWithBaseURL(
                    viewState.videoUrl,
                    viewState.iFrameUrl,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
        }
    }

    /**
     * Cancelling on detach also stops the animation for a page that never finishes loading.
     */
    override fun onDetachedFromWindow() {
        placeholderAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
