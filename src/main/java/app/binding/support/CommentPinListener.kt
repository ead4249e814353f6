/*
 * Component contract that CommentPinDialog looks up to inject its fields.
 */
package app.binding.support

interface CommentPinListener {
    fun inject(view: CommentPinDialog)
}
