/*
 * Inflates its fame layout into itself and reads showBadge from XML. When that attribute is true,
 * it resizes the star image to a square whose side comes from l.k with 9.
 */
package main.community.app.base_ui.widget

import N5.l
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import main.community.app.base_ui.R
import main.community.app.base_ui.databinding.LayoutFameViewBinding

class FameView : LinearLayout {

    /**
     * Inflated during property initialization, which runs before the constructor body, so starIv
     * already exists when it is resized.
     */
    private val binding = LayoutFameViewBinding.inflate(LayoutInflater.from(context), this)

    private val showStar: Boolean

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.FameView).apply {
            // Defaults to false, which leaves the star at the size set in its layout.
            showStar = getBoolean(R.styleable.FameView_showBadge, false)
            recycle()
        }
        if (showStar) {
            binding.starIv.run {
                layoutParams = layoutParams.apply {
                    val layoutSize = l.k(this@FameView.context, 9)
                    height = layoutSize
                    width = layoutSize
                }
            }
        }
    }
}
