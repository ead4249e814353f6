/*
 * Passes a URL and the view it came from to the presenter's openPostGallery.
 */
package app.post.ui

import android.view.View

internal class OpenPostGalleryCallback(
    private val receiver: PostDetailPresenter
) : (String, View) -> Unit {
    override fun invoke(url: String, view: View) {
        receiver.openPostGallery(url, view)
    }
}
