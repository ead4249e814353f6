/*
 * Supplies a fixed banner row that carries no item data. Its holder inflates an image grid, sends
 * clicks to the constructor's callback and sets up an image request for the role's top banner
 * image.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding5.ImageGridBinding
import controller.StaticController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as BaseHolder
import items.EmptyItem
import main.UserRole
import request.ImageLoader
import app.resource.Dimens

class TopBannerAdapter(private val onClickAction: () -> Unit) : StaticController<TopBannerAdapter.TopBannerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TopBannerViewHolder {

        val binding =
            ImageGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return TopBannerViewHolder(binding)
    }

    /**
     * The tag is a constant that identifies this static row.
     */
    override fun getTag(item: EmptyItem<TopBannerViewHolder>?) = "TopBannerController"

    inner class TopBannerViewHolder(binding: ImageGridBinding) : BaseHolder(binding.root) {
        init {
            // This setup runs in init, so it happens once per created holder rather than on every
            // bind.
            itemView.setOnClickListener { onClickAction() }

            ImageLoader
                .with(itemView.context)
                .load(UserRole.topBannerImage)
                .reset()
                .centerCrop()
                .crossFade()
                .roundedCorners(radius = itemView.context.resources.getDimensionPixelSize(Dimens.imageCornerRadius))
                .onStart {
                    // When the request starts, the first five icons are made visible, and the
                    // sixth is the one passed to clear.
                    binding.firstIcon.visibility = View.VISIBLE
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.thirdIcon.visibility = View.VISIBLE
                    binding.fourthIcon.visibility = View.VISIBLE
                    binding.fifthIcon.visibility = View.VISIBLE
                }
                .clear(binding.sixthIcon)
        }
    }
}
