/*
 * Forwards a MediaItemUi and a Boolean flag to the presenter's uploadMediaItem, adding no logic of
 * its own.
 */
package `is`.mdk.app.f_new_post.new_post

import mediacontrols.MediaItemUi
import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class UploadMediaCallback(
    private val presenter: NewPostPresenter
) : Function2<MediaItemUi, Boolean, Unit> {

    override fun invoke(p1: MediaItemUi, p2: Boolean) {
        presenter.uploadMediaItem(p1, p2)
    }
}
