/*
 * A nested scroll view capped in height by the maxHeight layout attribute, read once at
 * construction, or 100 pixels when the attribute is absent.
 */
package `is`.mdk.app.f_post.post.comment

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import post.R

class NestedScrollViewWithMaxHeight(
    context: Context,
    attributeSet: AttributeSet,
) : NestedScrollView(context, attributeSet) {

    private var maxHeight = 100

    init {
        applyAttributes(context, attributeSet)
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NestedScrollViewWithMaxHeight)
        maxHeight = array.getDimensionPixelOffset(R.styleable.NestedScrollViewWithMaxHeight_maxHeight, 100)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced with AT_MOST maxHeight, so the view can be shorter
        // than the cap but not taller.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
