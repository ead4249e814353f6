/*
 * Delegates player creation for a URL and media item to the presenter, returning the player view
 * or null when the presenter gives none.
 */
package app.post.ui

import `in`.Media
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

class InitPlayerFunction(private val presenter: PostDetailPresenter) : Function2<String, Media, MdkPlayerView?> {
    override operator fun invoke(url: String, media: Media): MdkPlayerView? {
        return presenter.initPlayer(url, media)
    }
}
