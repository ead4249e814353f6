/*
 * Shows a post's images in a ViewPager2 with a page counter, a page indicator and counts of views,
 * comments and tokens. bind sizes the pager host to the tallest image, gives the pager a new
 * adapter, jumps to the stored position and re-registers the page listener that rewrites the
 * counter. Image taps and dismiss events from the adapter are forwarded to the constructor
 * callbacks.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import callbacks.ClickCallbacks
import app.ui.binding6.PostCarouselBinding
import app.resource.CarouselStrings
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.formatShortCount
import gallery2.ImageAdapter
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import kotlin.math.roundToInt
import app.view.getStringWithArgs
import app.view.setTextOrHide

class PostCarouselItemController(private val onImageClickAction: (String, View) -> Unit,
                                 private val onDoubleTapAction: () -> Unit) :
    BindingDelegate<PostCarouselData, PostCarouselItemController.CarouselItemViewHolder>() {
    override fun createViewHolder(group: ViewGroup?): CarouselItemViewHolder =
        CarouselItemViewHolder(PostCarouselBinding.inflate(LayoutInflater.from(group?.context), group, false))

    inner class CarouselItemViewHolder(private val binding: PostCarouselBinding) :
        ItemController<PostCarouselData>(binding.root) {

        // Item count from the last bind, read by the page listener so the counter's total matches
        // the current adapter.
        private var pageCount = 0

        private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are 0-based, so selecting page 0 of 3 items passes 1 and 3.
                binding.titleText.text = getStringWithArgs(CarouselStrings.pageCounter,
                                                           position + 1,
                                                           pageCount)
            }
        }

        private val carouselListener = object : ClickCallbacks {
            override fun onMediaClick(id: Long, mediaCode: String, view: View, markAsViewed: Boolean) =
                onImageClickAction(mediaCode, view)

            // The item id is ignored; any dismiss event from the adapter runs the double-tap
            // callback.
            override fun onItemDismiss(id: Long) = onDoubleTapAction()
        }

        override fun bind(data: PostCarouselData) {
            pageCount = data.items.size
            with(binding.nestedScrollableHost) {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Fixing the height to the tallest image keeps the row from resizing between
                    // pages; with no items the height becomes 0.
                    height = data.maxItemHeight
                }
            }
            binding.viewPager.adapter = ImageAdapter(itemView.context, data.items, carouselListener)
            // Passing false jumps straight to the stored page without a scroll animation.
            binding.viewPager.setCurrentItem(data.position, false)
            // Unregistered first: the pager keeps every registration, so a rebind adds no second
            // copy of the listener.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
            binding.titleText.text = getStringWithArgs(CarouselStrings.pageCounter,
                                                       data.position + 1,
                                                       pageCount)
            // Attached first, then given the pager's current item, so the indicator matches the
            // page set just above.
            binding.pagerIndicator.attachToPager(binding.viewPager)
            binding.pagerIndicator.setCurrentPosition(binding.viewPager.currentItem)
            binding.textThree.setTextOrHide(data.postViewsCount.formatShortCount(itemView.context))
            binding.textOne.visibility = View.VISIBLE
            binding.textOne.text = data.postCommentsCount.formatShortCount(itemView.context)
            // Hidden only at exactly zero; a negative value is shown like a positive one.
            binding.textTwo.isVisible = data.postMdkTokenValue != 0.0f
            if (data.postMdkTokenValue != 0f) {
                binding.textTwo.text = data.postMdkTokenValue.roundToInt().toString()
            }
        }
    }

    /**
     * A data class hash covers every field, so a change in any count, item or position gives a new
     * id; null data yields the suffix null.
     */
    override fun getItemId(data: PostCarouselData?): String = "PostCarouselItemController" + data?.hashCode()

}
