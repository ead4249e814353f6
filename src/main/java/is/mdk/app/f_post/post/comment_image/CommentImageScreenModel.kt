/*
 * Holds the path that the presenter uploads and the view loads.
 */
package `is`.mdk.app.f_post.post.comment_image

import state.BaseState
import strings.DefaultStrings

class CommentImageScreenModel : BaseState() {
    var path: String = DefaultStrings.defaultString()
}
