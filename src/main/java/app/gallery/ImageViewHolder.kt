/*
 * Binds one gallery grid cell, either a camera cell that shows only its inner layout or an image
 * cell with a picture and a selection marker. Clicks at adapter position 0 go to the camera
 * callback, and clicks at other positions go to the image callback with that position. The camera
 * cell is therefore expected at the head of the list.
 */
package app.gallery

import android.os.Build
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.image.ImageItem
import app.image.ImageSource
import com.bumptech.glide.request.RequestOptions
import resources.Drawables
import app.screen.GroupLayoutBinding
import com.bumptech.glide.Glide
import app.view.createBackgroundDrawable

class ImageViewHolder(
    private val binding: GroupLayoutBinding,
    private val onCameraClick: () -> Unit,
    private val onImageSelected: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            when (adapterPosition) {
                0 -> onCameraClick.invoke()
                else -> onImageSelected.invoke(adapterPosition)
            }
        }

        // View.foreground exists only from API 23, so older devices get no foreground drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemView.foreground = itemView.context.createBackgroundDrawable()
        }
    }

    fun bind(data: ImageItem) {
        when (data.source) {
            ImageSource.GALLERY -> {
                binding.contentLayout.isVisible = true
                binding.innerLayout.isVisible = false
                updateSelection(data.selected)
                // On Android 10 and later a ready thumbnail bitmap is shown directly; otherwise
                // Glide loads the file path, center-cropped and without disk caching.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && data.thumbnail != null) {
                    binding.iconView.setImageBitmap(data.thumbnail)
                } else {
                    Glide.with(itemView).load(data.imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions().centerCrop()).into(binding.iconView)
                }
            }
            ImageSource.CAMERA -> {
                binding.innerLayout.isVisible = true
                binding.contentLayout.isVisible = false
            }
        }
    }

    fun updateSelection(selected: Int) {
        // Any value above zero counts as selected; zero or less shows the unselected background
        // and hides the content group.
        if (selected > 0) {
            binding.titleText.setBackgroundResource(Drawables.selectedBackground)
            binding.contentGroup.isVisible = true
        } else {
            binding.titleText.setBackgroundResource(Drawables.unselectedBackground)
            binding.contentGroup.isVisible = false
        }
    }
}
