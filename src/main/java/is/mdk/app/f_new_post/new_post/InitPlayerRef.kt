/*
 * Builds a player view by passing the String and Media to the presenter's createPlayerView. The !!
 * assertion throws NullPointerException if that returns null.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter
import `in`.Media
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

class InitPlayerRef(private val receiver: NewPostPresenter) : (String, Media) -> MdkPlayerView {
    override fun invoke(p1: String, p2: Media): MdkPlayerView {
        return receiver.createPlayerView(p1, p2)!!
    }
}
