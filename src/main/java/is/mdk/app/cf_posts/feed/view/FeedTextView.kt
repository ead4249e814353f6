/*
 * Shows a text post as markdown, routing each tapped markdown link by its kind to LinkCallbacks
 * and sending double taps on the whole view to a rating callback. The bind call also sets the
 * markdown view's height from the raw height already computed in the state.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import callbacks.ClickCallbacks
import callbacks.LinkCallbacks
import app.ui.binding6.MarkdownBinding
import app.feed.state.PostTextItemViewState
import text.MarkdownClick as MarkdownLink
import app.view.dpToPx
import app.view.setSingleAndDoubleTapListener

class FeedTextView(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet) {

    private val binding = MarkdownBinding.inflate(LayoutInflater.from(context), this, true)

    var clickListener: ClickCallbacks? = null
    var linkClickListener: LinkCallbacks? = null

    private var position: Int = 0

    fun bind(textViewState: PostTextItemViewState, position: Int) {
        this.position = position

        with(binding.root) {
            // Only a double-tap handler is given, so single taps on the root trigger no action
            // here.
            setSingleAndDoubleTapListener(
                onDoubleTapListener = { clickListener?.onRateClick(textViewState.postId) },
            )
        }

        with(binding.markdownView) {
            setNativeSelectable(false)
            setMarkdown(
                textViewState.content,
                onClick = { link ->
                    when (link) {
                        is MarkdownLink.Share -> {
                            linkClickListener?.onShareClick(link.value)
                        }

                        is MarkdownLink.Link -> {
                            linkClickListener?.onLinkClick(link.value)
                        }

                        is MarkdownLink.Url -> {
                            linkClickListener?.onUrlOpen(link.value)
                        }
                    }
                },
            )
            updateLayoutParams {
                // Fixed heights get 4dp of extra room
                height = when (textViewState.rawHeight) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                    else -> textViewState.rawHeight + dpToPx(4f)
                }
            }
        }
    }
}
