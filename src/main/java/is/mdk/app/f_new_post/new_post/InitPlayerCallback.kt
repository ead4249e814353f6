/*
 * Creates a player view for a string key and a Media item through the presenter.
 */
package `is`.mdk.app.f_new_post.new_post

import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `in`.Media
import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class InitPlayerCallback(
    private val presenter: NewPostPresenter
) : Function2<String, Media, MdkPlayerView> {

    override fun invoke(p1: String, p2: Media): MdkPlayerView {
        // If createPlayerView returns null, the !! throws NullPointerException instead of
        // returning.
        return presenter.createPlayerView(p1, p2)!!
    }
}
