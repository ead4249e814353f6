package app.pager

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import paging.ObservableTagList
import app.pagination.PagedFragmentStatePagerAdapter
import app.post.Post
import app.post.ui.PostArgs as PostFragmentRoute
import app.post.ui.PostFragmentView
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.f_post.post.horizontal.adapter.BlockableViewPager
import java.util.Arrays

class PostPagerAdapter(fragmentManager: FragmentManager, viewPager: BlockableViewPager, private val lifecycleManager: PagerLifecycleManager, onShowMoreListener: () -> Unit) : PagedFragmentStatePagerAdapter<Post>(fragmentManager, viewPager, onShowMoreListener) {

	private val handler = Handler()
	private val positionsById = HashMap<Long, Int>()
	private val indexesById = HashMap<Long, Int>()
	private val viewPager: BlockableViewPager = viewPager
	private var items2: ObservableTagList<Post> = ObservableTagList.empty()
	private var primaryPosition = -1
	private var isPendingSwipe = false
	var autoPlayEnabled = false
	var pageLimit = 0
	var sourceType: FeedSource? = null
	val preloadDistance: Int
		get() = 5

	var pinnedPosts: ArrayList<Post> = ArrayList()

	var items: ObservableTagList<Post>
		get() = items2
		set(value) {
			items2 = value
			val itemsLength = totalItemCount
			positions.clear()
			positions.addAll(0 until itemsLength)
			notifyDataSetChanged()
		}

	var isPendingLoad: Boolean = false
		set(value) {
			field = value
			val totalItems = totalItemCount

			// Appends one extra slot at index totalItems, which getItem fills with the
			// ScreenRouter page. It is posted to the handler so the change happens outside the
			// current adapter pass. It also re-enables the swiping that shouldLoadMore turned off.
			if (value && (positions.size == totalItems)) {
				handler.post {
					positions.add(totalItems)
					notifyDataSetChanged()
					viewPager.setSwipeEnabled(true)
				}
			}
		}

	private val totalItemCount: Int
		get() = items.size + pinnedPosts.size

	/**
	 * Pinned posts come first. With 2 pinned posts, position 3 maps to items[1].
	 */
	private fun getItemAt(position: Int): Post {
		return if (position < pinnedPosts.size) {
			pinnedPosts[position]
		} else {
			items[position - pinnedPosts.size]
		}
	}

	private fun createPostFragment(position: Int, analyticsScreen: FeedSource): Fragment {
		val post = getItemAt(position)
		// Records the position by post id so that getItemPosition can keep this fragment in place.
		// Unknown ids get POSITION_NONE.
		positionsById[post.id] = position
		indexesById[post.id] = position

		// Only the first page created gets auto-play.
		val shouldAutoPlay = autoPlayEnabled && primaryPosition == position
		val args = PostFragmentRoute(
			postId = post.id,
			source = analyticsScreen,
			position = pageLimit
		)
		return args.createFragment()
	}

	fun applyPendingSwipe() {
		if (isPendingSwipe == true) {
			isPendingSwipe = false
			lifecycleManager.isSwipingForward = !lifecycleManager.isSwipingForward
			// Flips the direction once, and pretends three pages have already been swiped past.
			lifecycleManager.offsetCount = 3
		}
	}

	override fun getItemPosition(item: Any): Int {
		return if (item is PostFragmentView) positionsById[item.postId] ?: PagerAdapter.POSITION_NONE else PagerAdapter.POSITION_NONE
	}

	// Trims the saved fragment states to the latest entries
	override fun saveState(): Parcelable? {
		return (super.saveState() as? Bundle)?.apply {
			val states = getParcelableArray("states")
			putParcelableArray(
				"states",
				states?.let {
					// Keeps at most the two entries before the last one, because the end index is
					// exclusive. Five states keep indexes 2 and 3.
					Arrays.copyOfRange(
						it,
						if (it.size > 3) it.size - 3 else 0,
						it.size - 1
					)
				}
			)
		} ?: Bundle()
	}

	override fun getItem(position: Int): Fragment {
		val totalItems = totalItemCount
		val swipeOffsetCount = lifecycleManager.offsetCount
		val fragment: Fragment

		// The first page built fixes primaryPosition and takes the feed source. Every later page
		// is recorded as a swipe.
		if (primaryPosition == -1) {
			primaryPosition = position
			fragment = createPostFragment(position, sourceType ?: FeedSource.HOT)
		} else {
			if (position == totalItems) {
				fragment = Fragment()
			} else {
				fragment = createPostFragment(position, FeedSource.SWIPE)
			}
		}

		lifecycleManager.onSwipeStart(
			fragment,
			position,
			primaryPosition,
			totalItems
		)

		return fragment
	}

	override fun shouldLoadMore(position: Int): Boolean {
		// With 20 items and a distance of 5, positions 16 and above trigger a load. Swiping stays
		// off until isPendingLoad adds the trailing slot.
		val shouldLoad = !isPendingLoad && items.canGetMore() && (position > totalItemCount - preloadDistance)

		if (shouldLoad) {
			viewPager.setSwipeEnabled(false)
		}

		return shouldLoad
	}
}
