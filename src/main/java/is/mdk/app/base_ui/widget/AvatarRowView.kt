package `is`.mdk.app.base_ui.widget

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
import app.view.setMargins
import format.ColorRes as ColorRes2
import format.StyleableRes
import androidx.core.graphics.drawable.toBitmap
import request.ImageLoader

/**
 * View that represents a row of overlapping avatars identical in size.
 */
class AvatarRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var avatarUrls: List<String> = emptyList()

    private var borderWidth = 0

    private var overlap = 0

    /**
     * Height from the last measure pass; 0 until the first onMeasure, and avatars created earlier
     * get 0 by 0 size.
     */
    private var measuredHeight = 0


    init {
        readAttributes(context, attrs)
    }


    /**
     * Copies the avatar bitmap and clears a circle at its left edge,
     * where the previous avatar overlaps it.
     *
     * @param avatarDrawable Avatar drawable
     * @return Copy of the avatar bitmap with the overlapped area cleared
     */
    private fun makeCircleBitmap(avatarDrawable: Drawable): Bitmap {
        val stampBmp = avatarDrawable.toBitmap()
        // Same size and config as the source, so the cleared circle lines up in pixels.
        val output = Bitmap.createBitmap(stampBmp.width, stampBmp.height, stampBmp.config)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        canvas.drawBitmap(stampBmp, 0f, 0f, paint)

        // The CLEAR mode makes the following circle erase pixels instead of painting them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        drawBorder(canvas, paint)

        return output
    }

    private fun createAvatarView(avatarViewNumber: Int): ImageView {
        val avatarView = ImageView(context)
        val size = measuredHeight
        avatarView.layoutParams = MarginLayoutParams(
            size,
            size
        )
        // Id is derived from the index, so avatars at the same position get equal ids across
        // refills.
        val viewId =
            "AvatarRowView" + avatarViewNumber
        avatarView.id = viewId.hashCode()
        return avatarView
    }

    private fun drawBorder(canvas: Canvas, paint: Paint) {
        // The circle centre sits left of the bitmap, where the previous avatar lies: with height
        // 40 and overlap 12 it is x = -8, radius 20 plus borderWidth, so a transparent gap of
        // borderWidth outlines the previous avatar.
        val circleNegativeXCoord = (-measuredHeight / 2.0f + overlap)
        val circleYCoord = (measuredHeight / 2.0f)
        val circleRadius = (measuredHeight / 2.0f + borderWidth)

        canvas.drawCircle(circleNegativeXCoord, circleYCoord, circleRadius, paint)
    }

    private fun loadAvatar(
        avatarView: ImageView,
        avatarUrl: String
    ) {
        // The application context keeps the load from holding this view's context.
        val context = context.applicationContext
        val errorPlaceholder = ColorRes2.avatarPlaceholder
        ImageLoader.with(context)
            .url(avatarUrl)
            .preview(errorPlaceholder)
            .error(errorPlaceholder)
            .circle()
            .centerCrop()
            .into(avatarView,
                onSuccess = { drawable, _ -> setAvatarImage(avatarView, drawable) }
            )
    }

    /**
     * Reading custom XML attributes
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Without XML attributes, border width and overlap stay 0 until setBorderAndOverlap.
        attrs ?: return

        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableRes.AvatarRowView)

        borderWidth = styledAttrs.getDimensionPixelSize(
            StyleableRes.AvatarRowView_borderWidth, 0
        )
        overlap = styledAttrs.getDimensionPixelSize(
            StyleableRes.AvatarRowView_overlap, 0
        )

        styledAttrs.recycle()
    }

    private fun setAvatarImage(avatarView: ImageView, avatarDrawable: Drawable?) {
        avatarDrawable ?: return
        // Only avatars after the first are overlapped, so only they get the cleared crescent.
        if (indexOfChild(avatarView) > 0) {
            avatarView.setImageBitmap(makeCircleBitmap(avatarDrawable))
        } else {
            avatarView.setImageDrawable(avatarDrawable)
        }
    }

    private fun populateAvatars() {
        // Views are rebuilt from scratch each time, so earlier avatars never remain.
        removeAllViews()

        if (avatarUrls.isEmpty()) return

        for (avatarViewNumber in avatarUrls.indices) {
            val isOverlapped = avatarUrls.size > 1 && avatarViewNumber != 0
            val avatarView = createAvatarView(avatarViewNumber)
            addView(avatarView)
            if (isOverlapped) {
                // The negative margin pulls each later avatar left by overlap pixels over the
                // previous one.
                avatarView.setMargins(start = -overlap)
            }
            loadAvatar(avatarView, avatarUrls[avatarViewNumber])
        }
    }

    /**
     * Sets the width of the current AvatarRowView to wrap_content.
     * View size will be specified by the measured width of the avatars
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Width always follows the avatars, whatever the layout XML set.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Associates all the avatar urls with the respective Avatar view.
     *
     * @param avatarUrls Avatar urls
     */
    fun setAvatarUrls(avatarUrls: List<String>) {
        this.avatarUrls = avatarUrls
        populateAvatars()
    }

    /**
     * Sets border width and avatars overlap
     *
     * @param borderWidth Border width
     * @param overlap Avatars overlap
     */
    fun setBorderAndOverlap(borderWidth: Int, overlap: Int) {
        this.borderWidth = borderWidth
        this.overlap = overlap
        populateAvatars()
    }

    /**
     * @param widthMeasureSpec Horizontal space requirements
     * @param heightMeasureSpec Vertical space requirements
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stored for avatar size and circle geometry; avatars already created keep their old size.
        measuredHeight = getMeasuredHeight()
    }
}
