/*
 * Forwards a tag and media to the presenter's initPlayer and returns the player view that call
 * produces.
 */
package app.post.ui

import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `in`.Media

internal class CommentInitPlayerCallback(
    private val receiver: PostDetailPresenter
) : (String, Media) -> MdkPlayerView {
    override fun invoke(tag: String, media: Media): MdkPlayerView {
        return receiver.initPlayer(tag, media)
    }
}
