/*
 * Finds link-like text in a TextView and covers each match with a clickable span whose taps go to
 * onLinkClick instead of opening the URL. addLinks scans by a Linkify mask for web URLs and email
 * addresses, gathers LinkSpecs, drops overlaps and then sets spans. linkify and linkifyText
 * instead apply a caller's Pattern and schemes straight to the text. Both paths build the URL with
 * makeUrl and, once something is linked, give the view LinkMovementMethod so the spans get taps.
 */
package app.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.TextView
import strings.emptyString
import java.util.Collections
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class Linkifier {
    /**
     * Receives the URL of each tapped LinkSpan; the default does nothing, so links stay inert
     * until it is set.
     */
    var onLinkClick: (String) -> Unit = {}

    private val maxLinkCount = 5
    /**
     * Used only for web URL matches on the mask path, so a URL-like match right after '@' is not
     * linked.
     */
    private val mentionFilter: MatchFilter = MentionSkipFilter()

    /**
     * Spans get taps only through LinkMovementMethod; it is installed only when no such method is
     * set and the view's linksClickable is true.
     */
    private fun enableLinkMovement(view: TextView) {
        val movementMethod = view.movementMethod
        if (movementMethod == null ||
            movementMethod !is LinkMovementMethod
        ) {
            if (view.linksClickable) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun linkSpannableByMask(
        spannable: Spannable,
        mask: Int,
        context: Context,
    ): Boolean {
        if (mask == 0) {
            return false
        }
        // Existing URL spans, including LinkSpans from an earlier pass, are removed first so old
        // links do not stack with the new ones.
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java).reversed()) {
            spannable.removeSpan(span)
        }
        val links = ArrayList<LinkSpec>()
        if ((mask and Linkify.WEB_URLS) != 0) {
            collectMatches(
                links, spannable,
                Patterns.WEB_URL,
                arrayOf("http://", "https://", "rtsp://"),
                mentionFilter, null,
            )
        }
        if ((mask and Linkify.EMAIL_ADDRESSES) != 0) {
            collectMatches(
                links,
                spannable, Patterns.EMAIL_ADDRESS, arrayOf("mailto:"),
                null, null,
            )
        }
        // Web URL and email matches can cover the same text, so overlaps are resolved before any
        // span is set.
        removeOverlaps(links)
        if (links.size == 0) {
            return false
        }
        for (link in links) {
            setLinkSpan(
                link.url, link.start,
                link.end, spannable,
                null, null,
            )
        }
        return true
    }

    private fun setLinkSpan(
        url: String?,
        start: Int,
        end: Int,
        spannable: Spannable,
        color: Int?,
        typeface: Typeface?,
    ) {
        // Exclusive at both ends, so text inserted at a link's edges does not join the link.
        spannable.setSpan(
            LinkSpan(url, color, this),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun collectMatches(
        links: ArrayList<LinkSpec>,
        text: Spannable,
        pattern: Pattern,
        schemes: Array<String>,
        filter: MatchFilter?,
        transform: MatchTransform?,
    ) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (filter != null && !filter.acceptMatch(text, start, end)) {
                continue
            }
            val spec = LinkSpec()
            val s = matcher.group(0)
            spec.url = makeUrl(s, schemes, matcher, transform)
            spec.start = start
            spec.end = end
            links.add(spec)
        }
    }

    private fun makeUrl(
        url: String,
        prefixes: Array<String>,
        matcher: Matcher,
        transformer: MatchTransform?,
    ): String {
        var url = url
        var foundPrefix = false
        // The transform runs before the prefix checks, so prefixing applies to its result.
        if (transformer != null) {
            url = transformer.transformUrl(matcher, url)
        }
        for (prefix in prefixes) {
            // The first prefix in array order that matches, ignoring case, wins and ends the
            // search.
            if (url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = true)) {
                foundPrefix = true
                // Value of url may be unexpected 'HtTpS' while prefix is 'https'
                if (!url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = false)) {
                    url = prefix + url.substring(prefix.length)
                }
                break
            }
        }
        if (!foundPrefix && prefixes.isNotEmpty()) {
            url = prefixes[0] + url
        }
        return url
    }

    private fun removeOverlaps(links: ArrayList<LinkSpec>) {
        // Sorts by start ascending and, for equal starts, puts longer spans first; equal start and
        // end compare as equal.
        Collections.sort(links) { a, b ->
            val s1 = a.start
            val s2 = b.start
            when {
                s1 < s2 -> -1
                a.start > b.start -> 1
                a.end < b.end -> 1
                a.end <= b.end -> 0
                else -> -1
            }
        }
        var len = links.size
        var i = 0
        // Compares each link with its next neighbour. A neighbour that lies wholly inside is
        // dropped; otherwise the shorter of two overlapping links goes, so [0,6) against [4,12)
        // drops [0,6). Overlaps of equal length both stay. After a removal i does not advance, so
        // the new neighbour is checked too.
        while (i < len - 1) {
            val a = links[i]
            val b = links[i + 1]
            var remove = -1
            if (a.start <= b.start && a.end > b.start) {
                remove = if (b.end <= a.end) {
                    i + 1
                } else if (a.end - a.start > b.end - b.start) {
                    i + 1
                } else if (a.end - a.start < b.end - b.start) {
                    i
                } else {
                    -1
                }
            }
            if (remove != -1) {
                links.removeAt(remove)
                len--
                continue
            }
            i++
        }
    }

    fun linkify(
        text: TextView,
        pattern: Pattern,
        scheme: String?,
        color: Int?,
        typeface: Typeface?
    ) {
        linkifyText(text, pattern, scheme, null, null, null, color, typeface)
    }

    fun linkifyText(
        text: TextView, pattern: Pattern,
        scheme: String?, schemes: Array<String>?,
        matchFilter: MatchFilter?,
        transformer: MatchTransform?,
        color: Int?,
        typeface: Typeface?
    ) {
        // Works on a copy and assigns it back only when at least one link was set; otherwise the
        // view text is untouched.
        val spannable = SpannableString.valueOf(text.text)
        val linked = linkifySpannable(
            spannable, pattern, scheme, schemes,
            matchFilter, transformer,
            color,
            typeface
        )
        if (linked) {
            text.text = spannable
            enableLinkMovement(text)
        }
    }

    fun linkifySpannable(
        text: Spannable, pattern: Pattern,
        scheme: String?,
        schemes: Array<String>?,
        matchFilter: MatchFilter?,
        transformFilter: MatchTransform?,
        color: Int?,
        typeface: Typeface?
    ): Boolean {
        var linksAdded = false
        val matcher = pattern.matcher(text)
        val scheme = scheme ?: emptyString()
        // Null or empty extra schemes add nothing. The scheme is always prefixes[0], so it is the
        // one prepended when no prefix matches.
        val extraSchemes: Array<String> = if (schemes == null || schemes.size < 1) {
            emptyArray()
        } else {
            schemes
        }
        val prefixes = Array(extraSchemes.size + 1) { emptyString() }
        prefixes[0] = scheme.lowercase(Locale.ROOT)
        for (i in extraSchemes.indices) {
            prefixes[i + 1] = extraSchemes[i].lowercase(Locale.ROOT)
        }
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (matchFilter != null && !matchFilter.acceptMatch(text, start, end)) {
                continue
            }
            val s = matcher.group(0)
            val url = makeUrl(s, prefixes, matcher, transformFilter)
            // Unlike the mask path, this keeps existing URL spans and runs no overlap removal.
            setLinkSpan(url, start, end, text, color, typeface)
            linksAdded = true
        }
        return linksAdded
    }

    fun addLinks(text: TextView, mask: Int): Boolean {
        if (mask == 0) {
            return false
        }
        val context = text.context
        val content = text.text
        // Spannable text is linked in place; other text is copied and assigned back only when
        // links were found.
        if (content is Spannable) {
            val hasLinks = linkSpannableByMask(content, mask, context)
            if (hasLinks) {
                enableLinkMovement(text)
            }
            return hasLinks
        }
        val spannable = SpannableString.valueOf(content)
        val hasLinks = linkSpannableByMask(spannable, mask, context)
        if (hasLinks) {
            enableLinkMovement(text)
            text.text = spannable
            return true
        }
        return false
    }

    class LinkSpan(
        private val linkUrl: String?, private val color: Int?,
        private val owner: Linkifier,
    ) : URLSpan(linkUrl) {

        override fun onClick(widget: View) {
            // Replaces URLSpan's default opening of the URL; a null URL makes the tap do nothing.
            linkUrl?.also { owner.onLinkClick(it) }
        }

        override fun updateDrawState(ds: TextPaint) {
            // The custom color applies only to URLs that contain '@'; others use the paint's link
            // color. Super is not called, so ClickableSpan's default underline is not applied.
            val c = if (linkUrl != null && color != null && linkUrl.contains('@')) {
                color
            } else ds.linkColor
            ds.color = c
        }
    }

    interface MatchFilter {
        fun acceptMatch(s: CharSequence, start: Int, end: Int): Boolean
    }

    interface MatchTransform {
        fun transformUrl(match: Matcher, url: String): String
    }

    class MentionSkipFilter : MatchFilter {
        override fun acceptMatch(s: CharSequence, start: Int, end: Int): Boolean {
            // A match at index 0 has no preceding character and is always accepted.
            if (start == 0) {
                return true
            }
            val prev = s[start - 1]
            return !(prev == '@')
        }
    }
}
