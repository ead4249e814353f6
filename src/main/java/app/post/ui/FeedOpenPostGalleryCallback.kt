/*
 * Passes a code string and its source view to the presenter's openPostGallery.
 */
package app.post.ui

import android.view.View

internal class FeedOpenPostGalleryCallback(
    private val receiver: PostDetailPresenter
) : (String, View) -> Unit {
    override fun invoke(code: String, view: View) {
        receiver.openPostGallery(code, view)
    }
}
