/*
 * Reacts to user and tag clicks, tag observe toggles, query text changes and start–end range
 * changes.
 */
package callbacks

import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User

interface TagUserCallbacks {
    fun onUserClick(user: User)
    fun onTagClick(tag: Tag)
    fun onTagToggled(tag: Tag, isObserving: Boolean)
    fun onQueryChanged(string: String)
    fun onRangeChanged(start: Long, end: Long)
}
