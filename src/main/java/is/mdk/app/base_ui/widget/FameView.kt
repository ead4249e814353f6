/*
 * Shows a fame string next to an icon from the inflated layout. The showStar attribute is read
 * once during construction, and when it is true the icon is resized to a square of starIconSize.
 * After that, setFame replaces the text and setTextAppearance restyles it.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding4.TextImageBinding
import app.viewext.setTextAppearanceCompat
import format.DimenRes
import format.StyleableRes

class FameView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = TextImageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only during init, so changing it afterward would not resize the icon.
     */
    private var showStar: Boolean = false

    init {
        readAttributes(context, attrs)
        // Must run after readAttributes because it depends on showStar.
        applyStarSize()
    }

    /**
     * Show star as an icon
     */
    private fun applyStarSize() {
        if (showStar) {
            val iconImage = binding.icon
            val layoutParams = iconImage.layoutParams
            val iconSize = resources.getDimensionPixelSize(DimenRes.starIconSize)
            layoutParams.width = iconSize
            layoutParams.height = iconSize

            // The params are assigned back so the new size takes effect.
            iconImage.layoutParams = layoutParams
        }
    }

    private fun readAttributes(
            context: Context,
            attrs: AttributeSet?
    ) {
        context.obtainStyledAttributes(attrs, StyleableRes.FameView).apply {
            showStar = getBoolean(StyleableRes.FameView_showStar, false)
            // Recycled right after reading the single attribute it needs.
            recycle()
        }
    }

    /**
     * Set fame as a text view content
     */
    fun setFame(fame: String) {
        binding.title.setText(fame)
    }

    fun setTextAppearance(resId: Int) {
        val fameText = binding.title
        fameText.setTextAppearanceCompat(resId)
    }
}
