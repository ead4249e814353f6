/*
 * Binds explore banners into a recycler list. createViewHolder inflates an icon-and-text row. Each
 * holder's bind paints the leading image with a gradient or a placeholder color, builds an icon
 * request, fills two text views and shrinks their text on narrow screens. Clicks pass the banner's
 * link to the constructor's callback.
 */
package banner

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding5.IconTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.explore.ExploreBanner
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import app.main.ResourceColors
import main.ResourceDimens
import request.ImageLoader
import app.resource.Dimens

class EventBannerAdapter(private val clickListener: (String) -> Unit) : BindingDelegate<ExploreBanner, EventBannerAdapter.EventBannerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): EventBannerViewHolder {
        val binding =
            IconTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return EventBannerViewHolder(binding)
    }

    /**
     * Every banner item reports this same constant id, whatever its content.
     */
    override fun getItemId(item: ExploreBanner?) = "EventBannerController"

    inner class EventBannerViewHolder(private val binding: IconTextBinding) : ItemController<ExploreBanner>(binding.root) {

        override fun bind(item: ExploreBanner?) {
            if (item == null) return
            // The listener is set again on each bind, so a recycled holder always passes the link
            // of the item it currently shows.
            itemView.setOnClickListener { clickListener(item.link) }
            val displayMetrics: DisplayMetrics = itemView.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels
            val density: Float = displayMetrics.density
            // This is the screen width in dp: for example, 1080 px at density 3.0 gives 360 dp,
            // which is under the 375 threshold below.
            val dpWidth = widthPixels / density

            // Only the first and last color strings are used, so with a single entry both ends
            // match and the gradient is solid. Color.parseColor throws IllegalArgumentException on
            // a string it cannot parse.
            if (item.colors.isNotEmpty()) {
                val colored = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.parseColor(item.colors.first()),
                        Color.parseColor(item.colors.last())
                    )
                )
                colored.cornerRadius = itemView.resources.getDimensionPixelSize(ResourceDimens.bannerCornerRadius).toFloat()
                binding.leadingImage.background = colored
            } else {
                binding.leadingImage.setBackgroundColor(ContextCompat.getColor(itemView.context, ResourceColors.bannerPlaceholder))
            }

            val request = ImageLoader
                .with(itemView.context)
                .url(item.iconUrl)
                .reset()
                .centerCrop()
                .crossFade()
                .roundedCorners(radius = itemView.context.resources.getDimensionPixelSize(Dimens.imageCornerRadius))
            request.clear(binding.trailingImage)
            // The subtitle view shows the banner title, and the title view shows its description.
            binding.subtitleText.setText(item.title)
            // narrow screens (in dp) get smaller text
            if (dpWidth < 375) {
                binding.subtitleText.setTextSize(13F)
            }

            binding.titleText.setText(item.description)
            if (dpWidth < 375) {
                binding.titleText.setTextSize(10F)
            }
        }
    }
}
