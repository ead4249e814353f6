/*
 * Shows a post's images in a horizontally paged ViewPager2 with a page counter and an indicator,
 * and reports taps and page changes through three constructor functions. Each holder creates one
 * page listener and one click listener in init. bind refreshes the post id and image count those
 * listeners read, so the same listener objects serve every post the holder is bound to. Single
 * taps and image clicks go to the image-click function, double taps and rate clicks to the
 * rate-switch function, and page selection to the image-selected function with a zero-based
 * position.
 */
package app.feed.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.feed.state.PostCarouselItemViewState
import app.resource.CarouselStrings
import app.ui.binding6.PostCarouselBinding
import app.view.getStringWithArgs
import app.view.setSingleAndDoubleTapListener
import callbacks.ClickCallbacks
import gallery2.ImageAdapter

class CarouselController(private val onImageClickAction: Function1<Long?, Unit>, private val onSwitchPostRate: Function1<Long?, Unit>, private val onImageSelected: Function2<Long?, Int?, Unit>) : ru.surfstudio.android.easyadapter.controller.BindableItemController<PostCarouselItemViewState, CarouselController.CarouselViewHolder>() {

    inner class CarouselViewHolder(private val binding: PostCarouselBinding) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<PostCarouselItemViewState>(binding.getRoot()) {
        private val feedClickListener: CarouselFeedClickListener
        /**
         * Read by the page listener to build the counter text; it stays 0 until the first bind.
         */
        private var imageCount: Int = 0
        private var itemId: Long = 0
        private val pageChangeListener: CarouselPageChangeListener

        init {
            pageChangeListener = CarouselPageChangeListener()
            feedClickListener = CarouselFeedClickListener()
            // The lambdas read itemId at tap time, so a single or double tap reports the post from
            // the latest bind.
            itemView.setSingleAndDoubleTapListener({ onImageClickAction.invoke(java.lang.Long.valueOf(itemId)) }, { onSwitchPostRate.invoke(java.lang.Long.valueOf(itemId)) })
        }

        override fun bind(itemState: PostCarouselItemViewState) {
            itemId = itemState.postId
            imageCount = itemState.carouselItems.size
            val viewGroup: ViewGroup.MarginLayoutParams = binding.nestedScrollableHost.getLayoutParams() as ViewGroup.MarginLayoutParams
            // The height comes from the state, so each post sets its own carousel height.
            viewGroup.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height comes straight from the state in whatever units it holds; the width
            // always fills the parent and the top margin is reset to 0.
            viewGroup.height = itemState.height
            viewGroup.topMargin = 0
            binding.nestedScrollableHost.setLayoutParams(viewGroup)
            // A new adapter is created on every bind, sharing this holder's single click listener.
            binding.viewPager.setAdapter(ImageAdapter(itemView.getContext(), itemState.carouselItems, feedClickListener))
            // Removing the listener before adding it keeps the one listener registered at most
            // once across rebinds, so page changes are not reported twice.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
            // The counter is one-based: on page 0 of three images the arguments are 1 and 3.
            binding.titleText.setText(getStringWithArgs(CarouselStrings.pageCounter, binding.viewPager.getCurrentItem() + 1, imageCount))
            binding.pagerIndicator.attachToPager(binding.viewPager)
        }

        inner class CarouselFeedClickListener : ClickCallbacks {
            /**
             * The isStarred flag is dropped; only the post id is passed on.
             */
            override fun onClick(postId: Long, isStarred: Boolean) {
                onImageClickAction.invoke(postId)
            }

            /**
             * A dismissal and a rate click both end in the rate-switch function.
             */
            override fun onItemDismiss(itemId: Long) {
                onSwitchPostRate.invoke(itemId)
            }

            override fun onRateClick(id: Long) {
                onSwitchPostRate.invoke(id)
            }
        }

        inner class CarouselPageChangeListener : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The callback receives the zero-based position, while the title shows position +
                // 1.
                onImageSelected.invoke(itemId, position)
                binding.titleText.setText(getStringWithArgs(CarouselStrings.pageCounter, position + 1, imageCount))
            }
        }
    }

    override fun getItemId(item: PostCarouselItemViewState?): String {
        // The id depends on the state's hashCode, so two states with equal hash codes share an id;
        // a null item gives an id ending in "null".
        return "CarouselItemController" + item?.hashCode()
    }

    override fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
        val context: Context? = (if (parent != null) parent.getContext() else null)
        return CarouselViewHolder(PostCarouselBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
