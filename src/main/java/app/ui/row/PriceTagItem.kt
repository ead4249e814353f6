package app.ui.row

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.LinkNotificationItemHolder
import app.notifications2.NotificationItemArgs
import app.urls.Urls

/**
 * Row whose caption marks a highlighted part with '$' characters; every tap target opens the same
 * help path.
 */
internal class PriceTagItem(args: NotificationItemArgs) : LinkNotificationItemHolder(args) {

    companion object {
        private const val DOLLAR = '$'
    }

    init {
        container.setOnClickListener(::handleFirstClick)
        previewImage.setOnClickListener(::handleSecondClick)
        previewText.setOnClickListener(::handleThirdClick)
    }

    // #### Click Handlers ####

    private fun handleFirstClick(v: View) {
        onLinkClick(Urls.bannedHelpPath)
    }

    private fun handleSecondClick(v: View) {
        onLinkClick(Urls.bannedHelpPath)
    }

    private fun handleThirdClick(v: View) {
        onLinkClick(Urls.bannedHelpPath)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        // The marked text keeps its '$' markers here; they are only used to locate the highlighted
        // range.
        val text = getText(StringIds.priceTag, notification.previewText)
        val cleanText = text.replace(DOLLAR.toString(), "")
        // The span indices are taken from the raw text and shifted onto the marker-free text. With
        // "a $b$ c", start is 2 and end is 3; after removing the markers, indices 2..3 cover "b"
        // in "a b c".
        val caption = SpannableStringBuilder(cleanText).apply {
            val color = ForegroundColorSpan(getColor(ResourceColors.highlight))
            // Span bounds come from the first and last marker positions in the raw text
            var start = -1
            for (i in text.indices) {
                if (text[i] == DOLLAR) {
                    start = i
                    break
                }
            }
            var end = -1
            for (i in text.length - 1 downTo 0) {
                if (text[i] == DOLLAR) {
                    end = i - 1
                    break
                }
            }
            // If the text has no marker, both bounds stay -1 and setSpan is called with them.
            setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        showIconAndPlainText(Icons.content, ResourceColors.primary, caption)
        previewArrow.visibility = View.GONE
        previewImage.visibility = View.GONE
    }
}
