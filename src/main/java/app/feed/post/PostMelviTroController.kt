/*
 * Shows a summary row for favored users: up to two circular avatars and a plural count line naming
 * the first user. bind reads the first two entries of favoredSubs, fills the second avatar slot
 * only when a second entry exists, and builds the text from favoredSubsCount. A tap anywhere on
 * the row calls onClickListener with no arguments.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding3.UserSummaryBinding
import res.Images
import res.PluralIds
import `is`.mdk.app.domain.user.UserFavored
import favorite.FavoriteInfo
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import request.ImageLoader
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

public class PostMelviTroController(
    private val onClickListener: () -> Unit,
) : BindingDelegate<FavoriteInfo, PostMelviTroController.MelviTroViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): MelviTroViewHolder {
        val binding = UserSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MelviTroViewHolder(binding)
    }

    override fun getItemId(favoredInfo: FavoriteInfo): String {
        // The id depends on the hash of the whole favoredSubs list, so a changed list yields a new
        // id.
        return "PostMelviTroController${favoredInfo.favoredSubs.hashCode()}"
    }

    public inner class MelviTroViewHolder(
        private val binding: UserSummaryBinding,
    ) : ItemController<FavoriteInfo>(binding.root) {

        private val itemLayout = itemView as LinearLayout

        init {
            setupClickListener()
        }

        override fun bind(favoredInfo: FavoriteInfo) {
            // Index 0 is read without a check, so favoredSubs must hold at least one entry or bind
            // throws.
            val firstUserFavored = favoredInfo.favoredSubs[0]
            val secondUser = favoredInfo.favoredSubs.getOrNull(1)

            showAvatar(
                container = binding.headerBinding.frameContainer,
                image = binding.headerBinding.firstImage,
                imageUrl = firstUserFavored.avatarPreviewUrl,
            )
            if (secondUser != null) {
                showAvatar(
                    container = binding.headerBinding.secondFrame,
                    image = binding.headerBinding.secondImage,
                    imageUrl = secondUser.avatarPreviewUrl,
                )
            } else {
                // Hidden explicitly because a reused holder may still show a second avatar from an
                // earlier item.
                binding.headerBinding.secondFrame.isVisible = false
            }
            binding.countText.text = formatFavoredCount(
                favoredSubsCount = favoredInfo.favoredSubsCount,
                user = firstUserFavored,
            )
        }

        private fun formatFavoredCount(
            favoredSubsCount: Int,
            user: UserFavored,
        ): String {
            // favoredSubsCount selects the plural form; the format arguments are the first user's
            // name and the number of others, so a count of 5 gives the name plus 4.
            return itemView.resources.getQuantityString(
                PluralIds.melviTroCount,
                favoredSubsCount,
                user.name,
                favoredSubsCount - 1,
            )
        }

        private fun setupClickListener() {
            // Set once in init, so each holder keeps one listener for every item it is bound to.
            itemLayout.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: View) {
            onClickListener()
        }

        private fun showAvatar(
            container: ViewGroup,
            image: ImageView,
            imageUrl: String,
        ) {
            container.isVisible = true
            loadAvatar(image, imageUrl)
        }

        private fun loadAvatar(image: ImageView, imageUrl: String) {
            // Loads with the application context, shows the placeholder while loading and on
            // error, and crops the image into a circle.
            ImageLoader.with(image.context.applicationContext)
                .centerCrop()
                .circle()
                .preview(Images.placeholder)
                .error(Images.placeholder)
                .url(imageUrl)
                .clear(image)
        }
    }
}
