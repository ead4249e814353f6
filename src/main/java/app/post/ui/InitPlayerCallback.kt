/*
 * Returns the player view that the presenter's initPlayer builds for the given tag and media.
 */
package app.post.ui

import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `in`.Media

internal class InitPlayerCallback(
    private val receiver: PostDetailPresenter
) : (String, Media) -> MdkPlayerView {
    override fun invoke(tag: String, media: Media): MdkPlayerView {
        return receiver.initPlayer(tag, media)
    }
}
