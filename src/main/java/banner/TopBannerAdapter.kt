package banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding5.ImageGridBinding
import controller.StaticController
import holder.BaseHolder
import items.EmptyItem
import main.UserRole
import request.ImageLoader
import app.resource.Dimens

/**
 * Static single-item banner; the view holder does all its work once at construction.
 */
class TopBannerAdapter(private val onClickAction: () -> Unit) : StaticController<TopBannerAdapter.TopBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): TopBannerViewHolder {

        val binding =
            ImageGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return TopBannerViewHolder(binding)
    }

    override fun getTag(item: EmptyItem<TopBannerViewHolder>?) = "TopBannerController"

    inner class TopBannerViewHolder(binding: ImageGridBinding) : BaseHolder(binding.root) {
        /**
         * Image loading runs in init, not in a bind step, so it happens once per created holder.
         */
        init {
            itemView.setOnClickListener { onClickAction() }

            ImageLoader
                .with(itemView.context)
                .load(UserRole.topBannerImage)
                .reset()
                .centerCrop()
                .crossFade()
                .roundedCorners(radius = itemView.context.resources.getDimensionPixelSize(Dimens.imageCornerRadius))
                .onStart {
                    // The five grid images are made visible as soon as loading starts, not after
                    // it succeeds.
                    binding.firstImageView.visibility = View.VISIBLE
                    binding.secondImageView.visibility = View.VISIBLE
                    binding.thirdImageView.visibility = View.VISIBLE
                    binding.fourthImageView.visibility = View.VISIBLE
                    binding.fifthImageView.visibility = View.VISIBLE
                }
                .clear(binding.backgroundView)
        }
    }
}
