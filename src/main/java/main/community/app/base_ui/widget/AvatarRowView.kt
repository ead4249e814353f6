/*
 * Shows a row of overlapping avatar images whose side length equals the row's measured height.
 * setAvatarUrls stores the list and rebuilds one ImageView per entry. Every view after the first
 * gets a negative start margin equal to overlap. processLoadedDrawable then erases a circle on its
 * left edge, which leaves a gap of borderWidth around the avatar before it. Both sizes come from
 * XML attributes, and avatarSize holds the height from the latest measure pass.
 */
package main.community.app.base_ui.widget

import J5.e_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import main.community.app.base_ui.R
import q1.a_2

class AvatarRowView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var borderWidth: Int = 0
    private var overlap: Int = 0
    private var avatarSize: Int = 0
    private var avatarUrls: List<String> = emptyList()


    init {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AvatarRowView)
            // Both attributes default to 0 px when absent, which gives avatars that touch with no
            // cut-out gap.
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.AvatarRowView_borderWidth, 0)
            overlap = typedArray.getDimensionPixelSize(R.styleable.AvatarRowView_overlap, 0)
            typedArray.recycle()
        }
    }

    fun setAvatarUrls(avatarImageUrls: List<String>) {
        avatarUrls = avatarImageUrls
        updateViews()
    }

    private fun processLoadedDrawable(view: ImageView, drawable: Drawable?) {
        // A null drawable leaves the ImageView empty.
        if (drawable == null) return
        // The first child is shown unchanged; every later child gets the cut-out.
        if (indexOfChild(view) > 0) {
            val bitmap = e_2.h(drawable)
            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val canvas = Canvas(output)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // The cleared circle matches the previous avatar's circle, widened by borderWidth.
            // With avatarSize 40, overlap 10 and borderWidth 2, the center is (-10, 20) and the
            // radius is 22, so pixels up to x = 12 are cleared.
            val x = -avatarSize / 2f + overlap
            val y = avatarSize / 2f
            val radius = y + borderWidth
            canvas.drawCircle(x, y, radius, paint)
            view.setImageBitmap(output)
        } else {
            view.setImageDrawable(drawable)
        }
    }

    private fun updateViews() {
        // Removing the old children first keeps repeated calls from stacking rows; an empty list
        // leaves the row empty.
        removeAllViews()
        if (avatarUrls.isEmpty()) {
            return
        }
        avatarUrls.forEachIndexed { i, str ->
            val overlap = avatarUrls.size > 1 && i != 0
            ImageView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(avatarSize, avatarSize)
                // The id is derived from the index, so a given position gets the same id on every
                // rebuild.
                id = "AvatarRowView$i".hashCode()
                addView(this)
                if (overlap) {
                    val params = layoutParams as? ViewGroup.MarginLayoutParams
                    val top = params?.topMargin ?: 0
                    val end = params?.marginEnd ?: 0
                    val bottom = params?.bottomMargin ?: 0
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Top, end and bottom margins are copied back unchanged; only the start
                        // margin is replaced, by minus the overlap width.
                        marginStart = -this@AvatarRowView.overlap
                        topMargin = top
                        marginEnd = end
                        bottomMargin = bottom
                    }
                }
                if (str.isNotEmpty()) {
                    // An empty URL falls back to the default drawable, which still goes through
                    // processLoadedDrawable so later avatars keep their cut-out.
                    str.getImageFromUrl(this) { processLoadedDrawable(this, it) }
                } else {
                    processLoadedDrawable(this, a_2.b(this@AvatarRowView.context, R.drawable.default_male_gamer_dravatar))
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces wrap-content width on every attach, overriding any width set in layout XML.
        layoutParams.width = LayoutParams.WRAP_CONTENT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Avatars created after this measure pass are square at the row's height.
        avatarSize = measuredHeight
    }
}
