/*
 * Plain holder of two strings, with no equality or copy support.
 */
package app.share

class StringPair(
    val first: String,
    val second: String
)
