/*
 * Base list-item controller for rows that play video. Each holder answers the PlayerHolderView
 * calls by forwarding player creation and stopping to the lambdas given to the adapter. It also
 * derives its player config and video id from the bound post.
 */
package app.feed

import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.feed.player.PlayerHolderView
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `in`.Media
import app.post.Coordinates
import app.post.Post
import app.post4.PostUi
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

abstract class PlayerListAdapter<T, H : PlayerListAdapter<T, H>.PlayerViewHolder>(
    protected val onPlayerInitAction: (videoTag: String, playerConfig: Media) -> MdkPlayerView?,
    protected val onPlayerStopAction: (videoId: String, release: Boolean) -> Unit,
    protected val onClickAction: (post: Post, coordinates: Coordinates) -> Unit
) : BindingDelegate<T, H>() {

  /**
   * Inner class, so its calls can reach the adapter's lambdas through this@PlayerListAdapter.
   */
  abstract inner class PlayerViewHolder(
      itemView: ViewGroup
  ) : ItemController<T>(itemView), PlayerHolderView {

    /**
     * Reading playerState, playerConfig or videoId before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var postUi: PostUi
    protected val playerState: Post
      get() = postUi.post

    override fun stopPlayer(videoId: String, release: Boolean) {
      this@PlayerListAdapter.onPlayerStopAction(videoId, release)
    }

    override fun createPlayerView(videoTag: String, playerConfig: Media): MdkPlayerView? {
      return this@PlayerListAdapter.onPlayerInitAction(videoTag, playerConfig)
    }

    override val playerConfig: Media
      get() = playerState.coverMedia

    /**
     * A post whose id renders as 42 gives "PlayerListAdapter42".
     */
    override val videoId: String
      get() = "PlayerListAdapter" + playerState.id

  }
}
