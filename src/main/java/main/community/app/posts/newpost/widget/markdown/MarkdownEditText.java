/*
 * Converts between Markdown-style markup (`***bold italic***`, `**bold**`, `*italic*`,
 * `[label](url)`) and the styled spans of this edit text's Editable. setMarkdown strips each kind
 * of markup in turn and styles the remaining text through applyBold, applyItalic and applyLink.
 * applyBold and applyItalic rely on applyStyle to split and merge FontStyleSpan and LinkSpan spans
 * that overlap the range. getMarkdown goes the other way: it collects those spans and writes their
 * markup back around the covered text. The Editable is the only shared state; the static patterns
 * are read only by setMarkdown.
 */
package main.community.app.posts.newpost.widget.markdown;

import textstyle.StyleFlags;

import collections.CollectionOps;

import checks.ArgChecks;

import strings.StringUtils;
import strings.Placeholders;

import logging.LogHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import widget.BaseEditText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import format.ModelHashFormatter;

import spanutils.SpanUtils;

import richtext.FontStyleSpan;
import richtext.LinkSpan;
import richtext.MarkdownSpanEntry;

@SuppressLint({"AppCompatCustomView"})
public final class MarkdownEditText extends BaseEditText {
    // Matches `[label](url)` lazily, so two links on one line stay separate matches; group 1 is
    // the label and the URL is not captured.
    public static final Pattern linkPattern;
    // Matches `***…***` where neither marker is preceded by a backslash; `\X+?` takes the fewest
    // whole grapheme clusters, so the match closes at the nearest unescaped `***`.
    public static final Pattern boldItalicPattern;
    // Same shape as the bold-italic pattern with two-star markers; setMarkdown runs it only after
    // bold-italic text has been masked, so `***` runs are not read as `**`.
    public static final Pattern boldPattern;
    // Single-star form, run last among the emphasis passes so that `**` and `***` runs were
    // already consumed.
    public static final Pattern italicPattern;

    static {
        Pattern pattern = Pattern.compile("\\[(.*?)]\\(.*?\\)");
        ArgChecks.checkExpressionValue("compile(...)", pattern);
        linkPattern = pattern;
        Pattern pattern2 = Pattern.compile("(?<!\\\\)\\*\\*\\*(\\X+?)(?<!\\\\)\\*\\*\\*");
        ArgChecks.checkExpressionValue("compile(...)", pattern2);
        boldItalicPattern = pattern2;
        Pattern pattern3 = Pattern.compile("(?<!\\\\)\\*\\*(\\X+?)(?<!\\\\)\\*\\*");
        ArgChecks.checkExpressionValue("compile(...)", pattern3);
        boldPattern = pattern3;
        Pattern pattern4 = Pattern.compile("(?<!\\\\)\\*(\\X+?)(?<!\\\\)\\*");
        ArgChecks.checkExpressionValue("compile(...)", pattern4);
        italicPattern = pattern4;
    }

    public MarkdownEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ArgChecks.checkNotNullParameter("context", context);
    }

    // Merges fontStyleSpan's flags into [start, end) without losing styles outside the range. Each
    // FontStyleSpan or LinkSpan overlapping the range is removed and re-added in pieces: parts
    // outside keep only their old flags, and parts inside get a copy combining old and new flags.
    // start and end shrink as covered parts are handled, and whatever is left uncovered at the end
    // gets fontStyleSpan itself.
    public static void applyStyle(Spannable spannable, FontStyleSpan fontStyleSpan, int start, int end) {
        ArgChecks.checkNotNullParameter("editable", spannable);
        try {
            Object[] spans = spannable.getSpans(start, end, CharacterStyle.class);
            ArgChecks.checkExpressionValue("getSpans(...)", spans);
            CharacterStyle[] characterStyles = (CharacterStyle[]) spans;
            int length = characterStyles.length;
            if (!(length == 0)) {
                for (int index = 0; index < length; index++) {
                    CharacterStyle characterStyle = characterStyles[index];
                    // A span without flags is treated as flags 0, so the merged copies below never
                    // receive null new flags.
                    StyleFlags styleFlags = fontStyleSpan.styleFlags;
                    if (styleFlags == null) {
                        styleFlags = new StyleFlags(0);
                    }
                    StyleFlags existingFlags;
                    if (characterStyle instanceof FontStyleSpan) {
                        existingFlags = ((FontStyleSpan) characterStyle).styleFlags;
                    } else if (characterStyle instanceof LinkSpan) {
                        existingFlags = ((LinkSpan) characterStyle).styleFlags;
                        if (existingFlags == null) {
                            existingFlags = new StyleFlags(0);
                        }
                    } else {
                        // Spans of other CharacterStyle types are neither removed nor split.
                        continue;
                    }
                    int spanStart = spannable.getSpanStart(characterStyle);
                    int spanEnd = spannable.getSpanEnd(characterStyle);
                    // The span is removed first because every piece below is attached as a new
                    // span; without this the old span would still cover the whole range alongside
                    // the pieces.
                    spannable.removeSpan(characterStyle);
                    // The span lies strictly inside the range. Example: span [4,6) and range [2,8)
                    // give a merged copy on [4,6), a new span on [6,8), and end becomes 4, leaving
                    // [2,4) for later spans or the final setSpan.
                    if (spanStart > start && end > spanEnd) {
                        spannable.setSpan(SpanUtils.copySpan(characterStyle, existingFlags, styleFlags), spanStart, spanEnd, 33);
                        // A fresh FontStyleSpan is built because fontStyleSpan itself may be
                        // attached at the end, and setting one span object again only moves it.
                        spannable.setSpan(new FontStyleSpan(new StyleFlags(styleFlags)), spanEnd, end, 33);
                        end = spanStart;
                    } else {
                        int nextStart;
                        // The span starts at or before start. Example: bold span [0,10) and range
                        // [3,6) give a bold copy on [0,3) and a merged copy on [3,6). nextStart
                        // becomes 10, so nothing more is added for this range.
                        if (spanStart <= start) {
                            if (spanStart != start) {
                                spannable.setSpan(SpanUtils.copySpan(characterStyle, existingFlags, null), spanStart, start, 33);
                            }
                            if (spanEnd > start) {
                                spannable.setSpan(SpanUtils.copySpan(characterStyle, existingFlags, styleFlags), start, Math.min(spanEnd, end), 33);
                                nextStart = spanEnd;
                            } else {
                                nextStart = start;
                            }
                        } else {
                            nextStart = start;
                        }
                        // The span reaches past end, so its tail keeps the old flags. Example:
                        // span [5,12) and range [3,8) give [8,12) with old flags and [5,8) merged,
                        // and end becomes 5.
                        if (spanEnd >= end) {
                            if (spanEnd != end) {
                                spannable.setSpan(SpanUtils.copySpan(characterStyle, existingFlags, null), end, spanEnd, 33);
                            }
                            if (end > spanStart && spanStart > start) {
                                spannable.setSpan(SpanUtils.copySpan(characterStyle, existingFlags, styleFlags), spanStart, Math.min(spanEnd, end), 33);
                                end = spanStart;
                            }
                        }
                        // Advancing start only after the right-hand check keeps that check working
                        // against the start the span was compared with.
                        start = nextStart;
                    }
                }
            }
            // The final span is clipped to the text length; it is skipped when earlier spans
            // already covered everything or the range starts past the text.
            if (start < end && start < spannable.length()) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so typing at either edge does not extend
                // the span. The same value is used for every span this class sets.
                spannable.setSpan(fontStyleSpan, start, Math.min(spannable.length(), end), 33);
            }
        } catch (Exception e) {
            // Errors are only reported, so spans already removed or re-added in this call stay as
            // they are.
            LogHolder.logger.report(e);
        }
    }

    // Returns a new span object equal in style to the given one. This lets one span split into two
    // pieces, since a single object can be attached only once.
    private static Object copyOf(CharacterStyle characterStyle) {
        if (characterStyle instanceof FontStyleSpan) {
            return SpanUtils.copySpan(characterStyle, ((FontStyleSpan) characterStyle).styleFlags, null);
        }
        if (characterStyle instanceof LinkSpan) {
            StyleFlags flags = ((LinkSpan) characterStyle).styleFlags;
            return SpanUtils.copySpan(characterStyle, flags != null ? flags : new StyleFlags(0), null);
        }
        // CharacterStyle.wrap gives a distinct object that delegates to the original style.
        return CharacterStyle.wrap(characterStyle);
    }

    // Adds bold over the range by merging flag bit 1 through applyStyle. getMarkdown treats a span
    // whose typefaceStyle is the Typeface.BOLD default as `**` markup.
    public static void applyBold(MarkdownEditText markdownEditText, int start, int end, int mask) {
        Editable text = markdownEditText.getText();
        if (text == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Bits 2 and 4 of the mask select the current selection instead of the given bounds
        int selectionStart = (mask & 2) != 0 ? markdownEditText.getSelectionStart() : start;
        int selectionEnd = (mask & 4) != 0 ? markdownEditText.getSelectionEnd() : end;
        StyleFlags styleFlags = new StyleFlags(0);
        styleFlags.flags |= 1;
        applyStyle(text, new FontStyleSpan(styleFlags), selectionStart, selectionEnd);
    }

    // Same as applyBold but sets flag bit 2, which getMarkdown pairs with the italic typeface and
    // single-star markup.
    public static void applyItalic(MarkdownEditText markdownEditText, int start, int end, int mask) {
        Editable text = markdownEditText.getText();
        if (text == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Bits 2 and 4 of the mask select the current selection instead of the given bounds
        int selectionStart = (mask & 2) != 0 ? markdownEditText.getSelectionStart() : start;
        int selectionEnd = (mask & 4) != 0 ? markdownEditText.getSelectionEnd() : end;
        StyleFlags styleFlags = new StyleFlags(0);
        styleFlags.flags |= 2;
        applyStyle(text, new FontStyleSpan(styleFlags), selectionStart, selectionEnd);
    }

    // Clears every span overlapping [start, end) and lays a new LinkSpan over the range, so any
    // bold or italic inside the range is dropped. Parts of a cleared span outside the range are
    // kept.
    public static void applyLink(MarkdownEditText markdownEditText, String url, int start, int end, int mask) {
        Editable text = markdownEditText.getText();
        if (text == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Bits 4 and 8 of the mask select the current selection instead of the given bounds
        if ((mask & 4) != 0) {
            start = markdownEditText.getSelectionStart();
        }
        if ((mask & 8) != 0) {
            end = markdownEditText.getSelectionEnd();
        }
        ArgChecks.checkNotNullParameter("url", url);
        CharacterStyle[] characterStyles = text.getSpans(start, end, CharacterStyle.class);
        if (characterStyles != null && !(characterStyles.length == 0)) {
            int length = characterStyles.length;
            for (int index = 0; index < length; index++) {
                CharacterStyle characterStyle = characterStyles[index];
                int spanStart = text.getSpanStart(characterStyle);
                int spanEnd = text.getSpanEnd(characterStyle);
                text.removeSpan(characterStyle);
                if (spanStart < start) {
                    text.setSpan(characterStyle, spanStart, start, 33);
                }
                if (spanEnd > end) {
                    // When the span also kept a left piece, that object is already attached there,
                    // so the right piece needs a copy; otherwise the original object is reused.
                    text.setSpan(spanStart < start ? copyOf(characterStyle) : characterStyle, end, spanEnd, 33);
                }
            }
        }
        try {
            // A failure here, such as bounds outside the text, is ignored and leaves the range
            // without a link.
            text.setSpan(new LinkSpan(url, null), start, end, 33);
        } catch (Exception ignored) {
        }
    }

    // Rebuilds markup from the spans: it collects them, keeps links and bold/italic spans, and
    // computes where each span sits once earlier markup is inserted. It then replaces each span's
    // text with its marked-up form. Empty or null text gives "".
    public final String getMarkdown() {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        Editable editable = getText();
        SpannableString spannableString = new SpannableString(editable);
        ArrayList<CharacterStyle> allSpans = new ArrayList<>();
        ArrayList<MarkdownSpanEntry> entries = new ArrayList<>();
        int position = 0;
        // Steps from one span boundary to the next, so spans are collected in order of first
        // appearance along the text.
        while (position < spannableString.length()) {
            int nextSpanTransition = spannableString.nextSpanTransition(position, spannableString.length(), CharacterStyle.class);
            Object[] spans = spannableString.getSpans(position, nextSpanTransition, CharacterStyle.class);
            ArgChecks.checkExpressionValue("getSpans(...)", spans);
            for (CharacterStyle span : (CharacterStyle[]) spans) {
                // A span crossing several transitions is added only once.
                if (!allSpans.contains(span)) {
                    allSpans.add(span);
                }
            }
            position = nextSpanTransition;
        }
        ArrayList<CharacterStyle> markdownSpans = new ArrayList<>();
        // Only links and font spans whose typeface is default bold, italic or bold-italic (styles
        // 1, 2, 3) produce markup; any other span is dropped.
        for (CharacterStyle characterStyle : allSpans) {
            ArgChecks.checkNotNullParameter("<this>", characterStyle);
            if (characterStyle instanceof LinkSpan) {
                markdownSpans.add(characterStyle);
            } else if (characterStyle instanceof FontStyleSpan) {
                StyleFlags styleFlags = ((FontStyleSpan) characterStyle).styleFlags;
                if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(3) || styleFlags.typefaceStyle() == Typeface.defaultFromStyle(1)
                        || styleFlags.typefaceStyle() == Typeface.defaultFromStyle(2)) {
                    markdownSpans.add(characterStyle);
                }
            }
        }
        int index = 0;
        int offset = 0;
        for (CharacterStyle characterStyle : markdownSpans) {
            if (index < 0) {
                CollectionOps.throwIndexOverflow();
                throw null;
            }
            int spanStart = spannableString.getSpanStart(characterStyle);
            int spanEnd = spannableString.getSpanEnd(characterStyle);
            String spanText = spannableString.subSequence(spanStart, spanEnd).toString();
            // Each position is shifted by the markup added for all earlier entries: 6, 4 or 2 for
            // bold-italic, bold or italic, and 4 plus the URL length for a link. Example: italic
            // "hi" at [0,2) then bold at [3,8) puts the second entry at [5,10). This assumes each
            // span starts after the previous one ends.
            if (index > 0) {
                // Shift by the markup length added for the previous span
                MarkdownSpanEntry previous = entries.get(index - 1);
                CharacterStyle previousStyle = previous.style;
                int added;
                if (previousStyle instanceof LinkSpan) {
                    String url = ((LinkSpan) previousStyle).getURL();
                    String previousText = previous.text;
                    added = ("[" + previousText + "](" + url + ')').length() - previousText.length();
                } else if (previousStyle instanceof FontStyleSpan) {
                    StyleFlags styleFlags = ((FontStyleSpan) previousStyle).styleFlags;
                    if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(3)) {
                        added = 6;
                    } else if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(1)) {
                        added = 4;
                    } else if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(2)) {
                        added = 2;
                    } else {
                        added = 0;
                    }
                } else {
                    added = 0;
                }
                offset += added;
            }
            // The first entry has nothing before it, so its positions stay as in the text.
            if (index != 0) {
                spanStart += offset;
            }
            if (index != 0) {
                spanEnd += offset;
            }
            entries.add(new MarkdownSpanEntry(characterStyle, spanText, spanStart, spanEnd));
            index++;
        }
        for (MarkdownSpanEntry entry : entries) {
            int entryStart = entry.start;
            CharacterStyle style = entry.style;
            boolean isLink = style instanceof LinkSpan;
            String entryText = entry.text;
            String replacement;
            if (isLink) {
                replacement = "[" + entryText + "](" + ((LinkSpan) style).getURL() + ')';
            } else if (style instanceof FontStyleSpan) {
                StyleFlags styleFlags = ((FontStyleSpan) style).styleFlags;
                if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(3)) {
                    replacement = ModelHashFormatter.wrap("***", entryText, "***");
                } else if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(1)) {
                    replacement = ModelHashFormatter.wrap("**", entryText, "**");
                } else if (styleFlags.typefaceStyle() == Typeface.defaultFromStyle(2)) {
                    replacement = ModelHashFormatter.wrap("*", entryText, "*");
                } else {
                    replacement = "";
                }
            } else {
                replacement = "";
            }
            // Each replacement builds a new string. The precomputed shifted bounds stay valid only
            // because entries are applied in the same order their offsets were summed.
            spannableString = new SpannableString(StringUtils.replaceRange(spannableString, entryStart, entry.end, replacement));
        }
        String markdown = spannableString.toString();
        ArgChecks.checkExpressionValue("toString(...)", markdown);
        return markdown;
    }

    // Replaces the text with the markup and then runs four passes: bold-italic, bold, italic and
    // links. Each pass removes its markers from both the Editable and the local copy str and
    // styles what remains. str is kept the same length as the Editable so positions in one are
    // valid in the other.
    public final void setMarkdown(String str) {
        String match;
        ArgChecks.checkNotNullParameter("markdown", str);
        setText(new SpannableString(str));
        // The matcher scans str as it was when the pass began, while str itself keeps shrinking.
        // So each match is located again by searching the current str.
        Matcher matcher = boldItalicPattern.matcher(str);
        while (matcher.find()) {
            if (matcher.groupCount() >= 1) {
                match = matcher.group();
                ArgChecks.checkExpressionValue("group(...)", match);
                // indexOf finds the first remaining copy of the match; an identical earlier copy
                // was already replaced, so a repeat resolves to the next one.
                int matchStart = StringUtils.indexOf$default(str, match, 0, false, 6);
                int matchEnd = match.length() + matchStart;
                // Example: "a ***b*** c" gives a match at 2 to 9 and inner "b"; both str and the
                // Editable become "a b c", and [2,3) is styled.
                String inner = match.substring(3, match.length() - 3);
                ArgChecks.checkExpressionValue("substring(...)", inner);
                str = StringUtils.replaceRange(str, matchStart, matchEnd, inner).toString();
                try {
                    Editable text = getText();
                    if (text != null) {
                        text.replace(matchStart, matchEnd, inner);
                    }
                } catch (IndexOutOfBoundsException e) {
                    LogHolder.logger.report(e);
                }
                int innerEnd = inner.length() + matchStart;
                Editable text2 = getText();
                if (text2 != null) {
                    StyleFlags styleFlags = new StyleFlags(0);
                    // Flags 3 combine the bold and italic bits, which getMarkdown reads back as
                    // bold-italic.
                    styleFlags.flags = 3 | styleFlags.flags;
                    applyStyle(text2, new FontStyleSpan(styleFlags), matchStart, innerEnd);
                    // Mask the handled text so later patterns don't match it again
                    try {
                        // The styled text in str is overwritten with Ψ of the same length, so
                        // later passes cannot match inside it and positions stay aligned.
                        str = StringUtils.replaceRange(str, matchStart, innerEnd, Placeholders.repeat(inner.length(), "Ψ")).toString();
                    } catch (IndexOutOfBoundsException e2) {
                        LogHolder.logger.report(e2);
                    }
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
        }
        Matcher matcher2 = boldPattern.matcher(str);
        while (matcher2.find()) {
            if (matcher2.groupCount() >= 1) {
                match = matcher2.group();
                ArgChecks.checkExpressionValue("group(...)", match);
                int matchStart = StringUtils.indexOf$default(str, match, 0, false, 6);
                int matchEnd = match.length() + matchStart;
                // The inner text is read from the Editable, not from the match, because str may
                // hold Ψ placeholders where an earlier pass styled text. Example: "**x ***y***
                // z**" keeps "x y z" rather than "x Ψ z".
                String inner = String.valueOf(getText()).substring(matchStart + 2, matchEnd - 2);
                ArgChecks.checkExpressionValue("substring(...)", inner);
                str = StringUtils.replaceRange(str, matchStart, matchEnd, inner).toString();
                try {
                    Editable text3 = getText();
                    if (text3 != null) {
                        text3.replace(matchStart, matchEnd, inner);
                    }
                } catch (IndexOutOfBoundsException e3) {
                    LogHolder.logger.report(e3);
                }
                // Mask 1 leaves bits 2 and 4 clear, so the given bounds are used instead of the
                // selection.
                applyBold(this, matchStart, inner.length() + matchStart, 1);
                try {
                    str = StringUtils.replaceRange(str, matchStart, inner.length() + matchStart, Placeholders.repeat(inner.length(), "Ψ")).toString();
                } catch (IndexOutOfBoundsException e4) {
                    LogHolder.logger.report(e4);
                }
            }
        }
        Matcher matcher3 = italicPattern.matcher(str);
        while (matcher3.find()) {
            if (matcher3.groupCount() >= 1) {
                match = matcher3.group();
                ArgChecks.checkExpressionValue("group(...)", match);
                int matchStart = StringUtils.indexOf$default(str, match, 0, false, 6);
                int matchEnd = match.length() + matchStart;
                // The italic inner text is also read from the Editable so that bold or bold-italic
                // text already masked in str comes back with its real characters.
                String inner = String.valueOf(getText()).substring(matchStart + 1, matchEnd - 1);
                ArgChecks.checkExpressionValue("substring(...)", inner);
                str = StringUtils.replaceRange(str, matchStart, matchEnd, inner).toString();
                try {
                    Editable text4 = getText();
                    if (text4 != null) {
                        text4.replace(matchStart, matchEnd, inner);
                    }
                } catch (IndexOutOfBoundsException e5) {
                    LogHolder.logger.report(e5);
                }
                applyItalic(this, matchStart, inner.length() + matchStart, 1);
                try {
                    str = StringUtils.replaceRange(str, matchStart, inner.length() + matchStart, Placeholders.repeat(inner.length(), "Ψ")).toString();
                } catch (IndexOutOfBoundsException e6) {
                    LogHolder.logger.report(e6);
                }
            }
        }
        // Links run last, so bold or italic text inside a label is already styled, and applyLink
        // then clears it under the link.
        Matcher matcher4 = linkPattern.matcher(str);
        ArgChecks.checkExpressionValue("matcher(...)", matcher4);
        while (matcher4.find()) {
            if (matcher4.groupCount() >= 1) {
                String group = matcher4.group();
                ArgChecks.checkExpressionValue("group(...)", group);
                int matchStart = StringUtils.indexOf$default(str, group, 0, false, 6);
                int matchEnd = group.length() + matchStart;
                // Example: "[site](u)" at 0 has "]" at index 5, so the label is Editable text
                // [1,5), "site".
                String label = String.valueOf(getText()).substring(matchStart + 1, matchStart + StringUtils.indexOf$default(group, "]", 0, false, 6));
                ArgChecks.checkExpressionValue("substring(...)", label);
                // The URL runs from after the first "(" to before the closing ")".
                String url = group.substring(StringUtils.indexOf$default(group, "(", 0, false, 6) + 1, group.length() - 1);
                ArgChecks.checkExpressionValue("substring(...)", url);
                str = StringUtils.replaceRange(str, matchStart, matchEnd, label).toString();
                try {
                    Editable text5 = getText();
                    if (text5 != null) {
                        text5.replace(matchStart, matchEnd, label);
                    }
                } catch (IndexOutOfBoundsException e7) {
                    LogHolder.logger.report(e7);
                }
                // Mask 1 leaves bits 4 and 8 clear, so the link covers the label's own bounds.
                applyLink(this, url, matchStart, label.length() + matchStart, 1);
                try {
                    str = StringUtils.replaceRange(str, matchStart, label.length() + matchStart, Placeholders.repeat(label.length(), "Ψ")).toString();
                } catch (IndexOutOfBoundsException e8) {
                    LogHolder.logger.report(e8);
                }
            }
        }
    }
}
