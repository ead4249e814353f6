/*
 * Callback contract where a typed warn-comment dialog reports a result and an edit dialog reports
 * an error.
 */
package listeners

import comment.ui.WarnCommentEditDialogFragment
import comment.ui.WarnCommentTypedDialogFragment

interface ResultListener {
    fun onResult(dialog: WarnCommentTypedDialogFragment)
    fun onError(dialog: WarnCommentEditDialogFragment)
}
