/*
 * Renders a board's rules text in a list row and turns web addresses into tappable spans. Each tap
 * reports the address to the screen's callback instead of going through the default link handling.
 */
package controllers

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.TextLabelBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * A board's rules text on the community screen; a tapped link goes to [onLinkClick].
 */
class TagAdapter(private val onLinkClick: (String) -> Unit) : BindableItemController<String, TagAdapter.Holder>() {

    inner class Holder(private val binding: TextLabelBinding) : BindableViewHolder<String>(binding.root) {
        override fun bind(data: String) {
            val text = SpannableString(data)
            // Linkify marks each web address with a URLSpan; the loop below replaces each one with
            // a ClickableSpan over the same range.
            Linkify.addLinks(text, Linkify.WEB_URLS)
            // Each found link is handed to the screen instead of opening a browser.
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(object : ClickableSpan() {
                    // The closure still holds the removed URLSpan object, so its address can be
                    // read at click time.
                    override fun onClick(widget: View) = onLinkClick(span.url)
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textView.text = text
            // Without LinkMovementMethod the TextView would not pass taps on to the clickable
            // spans.
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
