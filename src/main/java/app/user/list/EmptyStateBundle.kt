/*
 * Holds the empty-state text and layout options that EmptyPostsController reads.
 */
package app.user.list

import strings.DefaultStrings.defaultString

data class EmptyStateBundle(
    val message: String = defaultString(),
    val shouldExpand: Boolean = false,
    val emptyStateBottomMargin: Int = 0
)
