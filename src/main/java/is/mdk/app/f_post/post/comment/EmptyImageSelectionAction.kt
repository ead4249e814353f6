/*
 * No-op default used as imageSelectionAction; ignores the chosen image source.
 */
package `is`.mdk.app.f_post.post.comment

import comment.ui.ImageSource

object EmptyImageSelectionAction : (ImageSource) -> Unit {
    override fun invoke(imageSource: ImageSource) {}
}
