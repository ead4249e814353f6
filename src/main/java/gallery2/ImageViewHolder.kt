/*
 * Wraps one inflated FeedImageBinding and, on each bind, passes the shared click listener and the
 * CarouselItem to its image view.
 */
package gallery2

import androidx.recyclerview.widget.RecyclerView
import app.feed.state.CarouselItem
import app.ui.binding6.FeedImageBinding
import callbacks.ClickCallbacks

class ImageViewHolder(
    private val binding: FeedImageBinding,
    private val clickListener: ClickCallbacks?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(image: CarouselItem) {
        binding.imageView.clickListener = clickListener
        binding.imageView.bindCarouselItem(image)
    }

}
