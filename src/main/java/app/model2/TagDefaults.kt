/*
 * Returns the given tag, or a default Tag when it is null.
 */
package app.model2

import `is`.mdk.app.domain.tag.Tag

fun orEmptyTag(tag: Tag?): Tag = tag ?: Tag()
