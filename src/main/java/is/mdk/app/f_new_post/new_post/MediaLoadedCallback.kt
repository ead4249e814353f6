/*
 * Callback with no arguments that asks the presenter to refresh the post each time it is invoked.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function0
import app.newpost.NewPostPresenter

internal class MediaLoadedCallback(
    private val presenter: NewPostPresenter
) : Function0<Unit> {

    override fun invoke() {
        presenter.refreshPost()
    }
}
