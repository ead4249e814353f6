/*
 * Adapts feed entries, each a post paired with its query, into double-column grid cells that can
 * host a player. The constructor passes the player-start, player-stop and click callbacks to
 * PlayerListAdapter. createViewHolder inflates one cell per holder, and each holder wires its
 * click listener once. bind then fills the cell with a post and its query and records the post as
 * postUi.
 */
package app.feed.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.PlayerListAdapter
import app.feed.model.FeedQuery
import app.post.Coordinates
import app.post.Post
import app.post4.PostUi
import app.resource.R
import app.ui.binding6.DoubleColumnPostBinding
import app.view.getGlobalLeft
import app.view.getGlobalTop
import `in`.Media
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

class GridItemController : PlayerListAdapter<Pair<PostUi, FeedQuery>, GridItemController.GridItemViewHolder> {

    constructor(
        onPlayerInitAction: (String, Media) -> MdkPlayerView?,
        onPlayerStopAction: (String, Boolean) -> Unit,
        onClickAction: (Post, Coordinates) -> Unit
    ) : super(onPlayerInitAction, onPlayerStopAction, onClickAction)

    /**
     * The pair's hashCode depends on both the post and the query, so it goes into the id: the same
     * post under a different query can get a different id.
     */
    override fun getItemId(item: Pair<PostUi, FeedQuery>): String = "GridItemController" + (item.first.post.id + item.hashCode())

    override fun createViewHolder(parent: ViewGroup): GridItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // With attachToParent false, the parent's layout params are applied, but adding the view
        // to the parent is left to the adapter.
        val binding = DoubleColumnPostBinding.inflate(inflater, parent, false)
        return GridItemViewHolder(binding)
    }

    /**
     * Being an inner class gives the holder access to the adapter's onClickAction.
     */
    inner class GridItemViewHolder(private val binding: DoubleColumnPostBinding) : PlayerViewHolder(binding.root) {
        init {
            // Runs once per holder, so rebinding to another item never adds a second listener.
            bindClickListener()
        }

        /**
         * The player container is looked up inside postView on every access rather than cached.
         */
        override val container: ViewGroup get() = binding.postView.findViewById(R.id.post_card_player_container)

        override fun bind(item: Pair<PostUi, FeedQuery>) {
            postUi = item.first
            binding.postView.bind(item.first, item.second)
        }

        private fun bindClickListener() {
            binding.divider.setOnClickListener {
                val post = playerState
                // Passes the centre of the cell in global coordinates. For example, a global left
                // of 100 and a width of 300 give 250.
                val left = itemView.getGlobalLeft() + itemView.width / 2
                val top = itemView.getGlobalTop() + itemView.height / 2
                onClickAction(post, Coordinates(left, top))
            }
        }
    }

}
