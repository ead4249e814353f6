package tags

import `is`.mdk.app.domain.tag.Tag

/**
 * The tag, or the empty Tag() when there is none.
 */
fun Tag?.orEmptyTag(): Tag = this ?: Tag()
