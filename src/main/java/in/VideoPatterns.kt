/*
 * Case-insensitive mp4 matcher that finds "/mp4" or ".mp4" anywhere, e.g. "a.MP4?x=1".
 */
package `in`

object VideoPatterns {
    val mp4Pattern = Regex("[/.]mp4", RegexOption.IGNORE_CASE)
}
