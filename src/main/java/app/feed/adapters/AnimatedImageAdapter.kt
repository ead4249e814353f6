/*
 * Binds animated-image posts into list rows that also act as player hosts. On each bind the holder
 * records the item's media and tags its player widget with the state's string form. Through the
 * two player interfaces it exposes that widget as container and that media as playerConfig. It
 * sends player creation and stopping to the two lambdas passed to the adapter, so the adapter owns
 * no player state itself.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.player.PlayerHolderView
import app.feed.player.WidgetPlayerHolder
import app.feed.state.PostAnimatedImageItemViewState
import `in`.Media
import app.resource.R
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.ui.binding6.FeedAnimatedImageBinding
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView
import callbacks.ClickCallbacks

class AnimatedImageAdapter(
		val feedClickListener: ClickCallbacks,
		private val onPlayerInit: (String, Media) -> MdkPlayerView?,
		private val onPlayerStop: (String, Boolean) -> Unit
) : BindingDelegate<PostAnimatedImageItemViewState, AnimatedImageAdapter.AnimatedImageViewHolder>() {

	override fun createViewHolder(parent: ViewGroup): AnimatedImageViewHolder {
		return AnimatedImageViewHolder(FeedAnimatedImageBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
	}

	/**
	 * The id comes from the state's hashCode, so it follows whatever equality the state type
	 * defines; a null item gives the suffix "null".
	 */
	override fun getItemId(item: PostAnimatedImageItemViewState?): String =
			"AnimatedImageItemController${item?.hashCode()}"

	inner class AnimatedImageViewHolder(private val binding: FeedAnimatedImageBinding)
		: ItemController<PostAnimatedImageItemViewState>(binding.root),
			WidgetPlayerHolder,
			PlayerHolderView {

		private val playerWidget: MdkPlayerWidgetView =
				binding.root.findViewById(R.id.player_container)

		/**
		 * Set on every bind; reading playerConfig before the first bind throws
		 * UninitializedPropertyAccessException.
		 */
		private lateinit var itemMedia: Media

		override fun bind(data: PostAnimatedImageItemViewState) {
			itemMedia = data.media
			container.widgetTag = data.toString()
			// The apply receiver is the innermost one, so clickListener and bind here resolve to
			// the root view's members when it declares them.
			binding.root.apply {
				clickListener = feedClickListener
				bind(data)
			}
		}

		override val container: MdkPlayerWidgetView get() = playerWidget

		override val playerConfig: Media get() = itemMedia

		override fun stopPlayer(videoId: String, animate: Boolean) {
			onPlayerStop(videoId, animate)
		}

		override fun createPlayerView(tag: String, media: Media): MdkPlayerView? =
				onPlayerInit(tag, media)
	}
}
