package app.gallery

import android.os.Build
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import h5.a_2
import app.image.ImageItem
import app.image.ImageSource
import r5.c_2
import resources.Drawables
import app.screen.GroupLayoutBinding
import view.ImageLoader
import view.createBackgroundDrawable

class ImageViewHolder(
    private val binding: GroupLayoutBinding,
    private val onCameraClick: () -> Unit,
    private val onImageSelected: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // Position 0 is always treated as the camera tile; any other position reports the
            // image click with its position.
            when (x()) {
                0 -> onCameraClick.invoke()
                else -> onImageSelected.invoke(x())
            }
        }

        // View foreground is only available from API 23, so older devices get no touch feedback
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemView.foreground = itemView.context.createBackgroundDrawable()
        }
    }

    fun bind(data: ImageItem) {
        when (data.source) {
            ImageSource.GALLERY -> {
                // Both layouts are set on every bind because holders are recycled between camera
                // and gallery rows.
                binding.imageViewLayout.isVisible = true
                binding.cameraLayout.isVisible = false
                updateSelection(data.selected)
                // A preloaded thumbnail is used only on Android 10 and later; otherwise the image
                // is loaded from its path.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && data.thumbnail != null) {
                    binding.iconView.setImageBitmap(data.thumbnail)
                } else {
                    ImageLoader.with(itemView).E(data.imagePath).J(a_2.e).F(c_2().g()).o(binding.iconView)
                }
            }
            ImageSource.CAMERA -> {
                binding.cameraLayout.isVisible = true
                binding.imageViewLayout.isVisible = false
            }
        }
    }

    /**
     * Any positive number counts as selected; zero or negative shows the unselected look.
     */
    fun updateSelection(selected: Int) {
        if (selected > 0) {
            binding.labelText.setBackgroundResource(Drawables.selectedBackground)
            binding.group.isVisible = true
        } else {
            binding.labelText.setBackgroundResource(Drawables.unselectedBackground)
            binding.group.isVisible = false
        }
    }
}
