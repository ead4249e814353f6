/*
 * Holds the user id and loaded comments together with LoadableScreenModel's loading state.
 */
package comments2

import app.comment.Comment
import paging.ObservableTagList
import screenmodel.LoadableScreenModel

class CommentsScreenModel(
    val userId: Long,
    val comments: ObservableTagList<Comment> = ObservableTagList.empty(),
) : LoadableScreenModel()
