/*
 * Abstract formatter that rewrites every pattern match in a SpannableStringBuilder with
 * replacementText, then marks each replaced range with spans that subclasses build from the match
 * groups. createSpan gives one span, and spanListFor is the fallback used only when it returns
 * null. Spans are gathered in a map during the edit loop and attached only after all replacements
 * are done.
 */
package text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Pair
import logging.ErrorLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class SpannableFormatter : SpanFormatter {

    protected abstract fun pattern(): Pattern
    abstract fun replacementText(): String
    protected abstract fun createSpan(textElement: String, matches: Array<String?>): Any?
    open fun spanListFor(textElement: String, matches: Array<String?>): List<Any>? = null

    /**
     * Index 0 holds the whole match and the rest hold the capture groups; a group that did not
     * take part in the match is null.
     */
    private fun spanFromMatch(s: String, matcher: Matcher): Any? {
        val emoticon: Array<String?> = arrayOfNulls(matcher.groupCount() + 1)
        for (i in emoticon.indices) {
            emoticon[i] = matcher.group(i)
        }

        return createSpan(s, emoticon)
    }

    private fun spanListFromMatch(s: String, matcher: Matcher): List<Any>? {
        val emoticon: Array<String?> = arrayOfNulls(matcher.groupCount() + 1)
        for (i in emoticon.indices) {
            emoticon[i] = matcher.group(i)
        }

        return spanListFor(s, emoticon)
    }

    /**
     * If appendReplacement throws this exception, it is logged and the loop stops, so replacements
     * already made stay in source.
     */
    @Throws(ArrayIndexOutOfBoundsException::class)
    override fun applySpans(source: SpannableStringBuilder): SpannableStringBuilder {
        // The map is keyed by span object, so a span returned for two matches keeps only its last
        // range.
        val toSpan = HashMap<Any, Pair<Int, Int>>()

        val matcher = pattern().matcher(source.toString())
        val original = source.length

        // tmp builds the rewritten text up to the current match, so its length before each append
        // equals start.
        val tmp = StringBuffer()
        while (matcher.find()) {
            // match positions refer to the original text, shift them by the length change so far
            val diff = original - source.length
            val start = matcher.start() - diff
            val end = matcher.end() - diff
            try {
                matcher.appendReplacement(tmp, replacementText())
            } catch (e: ArrayIndexOutOfBoundsException) {
                ErrorLogger.log(e)
                break
            }
            // Because tmp already held exactly start characters, this substring is only the
            // current match's replacement.
            val replacement = tmp.substring(start)
            source.replace(start, end, replacement)
            val span = spanFromMatch(replacement, matcher)
            val spanList = spanListFromMatch(replacement, matcher)

            if (span != null) {
                toSpan[span] = Pair(start, start + replacement.length)
            } else if (spanList != null && spanList.isNotEmpty()) {
                for (spanX in spanList)
                    toSpan[spanX] = Pair(start, replacement.length + start)
            }
        }

        // Exclusive-exclusive spans do not grow when text is later inserted at their edges.
        for ((key, value) in toSpan) {
            source.setSpan(key, value.first, value.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return source
    }
}
