/*
 * Chip view for a category whose background is either a placeholder drawable or an image loaded
 * from the category's chip URL. The image is resized, tiled and given rounded corners, and an
 * overlay drawable is layered on top once the load succeeds. The chip's children come from a view
 * binding, where the middle view and the image button carry separate click and delete callbacks.
 * Dimensions and the overlay drawable are read from resources once, at construction.
 */
package `is`.mdk.app.base_ui.widget.category

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import app.category.Category
import app.binding4.ImageButtonViewTextBinding
import format.DimenRes
import format.DrawableRes
import request.ImageLoader
import text.TitleText
import util.DisplayUtils

class CategoryChipView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val chipHeight = resources.getDimensionPixelOffset(DimenRes.chip_height)
    private val chipMargin = resources.getDimensionPixelOffset(DimenRes.chip_margin)
    private val imageSize = resources.getDimensionPixelOffset(DimenRes.chip_image_size)
    /**
     * Loaded once and reused as the top layer for every successful image load.
     */
    private val overlayDrawable = getDrawable(context, DrawableRes.category_chip_overlay)

    /**
     * Fired from middleView clicks, while deleteCategoryAction fires from the image button. Both
     * default to no-ops.
     */
    var categoryClickAction: (Category) -> Unit = {}
    var deleteCategoryAction: (Category) -> Unit = {}

    /**
     * Inflated into this view during construction, before init replaces the background.
     */
    private val binding = ImageButtonViewTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This is the default background until a loaded image or the placeholder replaces it.
        background = getDrawable(context, DrawableRes.category_chip_background)
    }

    private fun setImage(category: Category) = with(category) {
        // Unassigned categories skip loading and show the placeholder. Other categories load the
        // chip URL, and a failed load also falls back to the placeholder through error().
        if (isUnassigned) {
            background = getDrawable(getContext(), DrawableRes.category_chip_placeholder)
        } else {
            loadImage(image.chipUrl)
        }
    }

    private fun loadImage(url: String) {
        // The radius is given in dp and converted to pixels through DisplayUtils.dpToPx before it
        // reaches the loader.
        val cornerRadius = 4.0F
        // Loads into this view itself. On success the loaded drawable becomes the lower layer of a
        // LayerDrawable that replaces the whole background.
        ImageLoader
            .with(context)
            .url(url)
            .resize(imageSize)
            .tile()
            .roundCorners(
                radius = DisplayUtils.dpToPx(context, cornerRadius)
            )
            .error(
                DrawableRes.category_chip_placeholder
            )
            .into(
                view = this,
                onSuccess = { drawable, _ ->
                    // The overlay is drawn on top of the loaded image
                    background =
                        LayerDrawable(
                            arrayOf(
                                drawable,
                                overlayDrawable
                            )
                        )
                }
            )
    }

    private fun setTitle(title: TitleText) {
        throw NullPointerException()
    }

    /**
     * The listeners are re-registered on every call so they capture the given category.
     */
    private fun setListeners(category: Category) = with(binding) {
        middleView.setOnClickListener { categoryClickAction(category) }
        imageButton.setOnClickListener { deleteCategoryAction(category) }
    }
}
