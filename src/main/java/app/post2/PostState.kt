/*
 * Holds the post id and transition coordinates fixed at creation, plus a mutable title that starts
 * at DefaultStrings.defaultValue().
 */
package app.post2

import state.BaseState
import strings.DefaultStrings
import app.post.Coordinates

class PostState(
    val postId: Long,
    val transitionCoordinates: Coordinates
) : BaseState() {
    var title: String = DefaultStrings.defaultValue()
}
