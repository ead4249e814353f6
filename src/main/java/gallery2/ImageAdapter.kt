/*
 * A RecyclerView adapter that shows a fixed list of CarouselItem images, inflating one
 * FeedImageBinding per row. Every holder it creates gets the same optional click listener, and
 * binding just hands the item at the given position to that holder.
 */
package gallery2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.state.CarouselItem
import app.ui.binding6.FeedImageBinding
import callbacks.ClickCallbacks

class ImageAdapter(
    context: Context,
    private val images: List<CarouselItem>,
    private val clickListener: ClickCallbacks?
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = FeedImageBinding.inflate(inflater, parent, false)
        return ImageViewHolder(view, clickListener)
    }

    override fun getItemCount() = images.size

}
