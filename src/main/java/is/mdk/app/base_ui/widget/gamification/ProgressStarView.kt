/*
 * Draws a five-pointed star outline whose stroke fills in along the outline in proportion to
 * currentProgress out of maxProgress. Once progress reaches the maximum it draws a solid
 * gradient-filled star instead, with a text label centered on top in both cases. Gradient colors
 * are read from XML attributes at construction. Each measure pass stores the spec size and then
 * builds the gradient shader and the star path from it, so neither exists before the first
 * onMeasure. Every public setter calls invalidate, and onDraw copies textSize and textColor into
 * the text paint on each frame.
 */
package `is`.mdk.app.base_ui.widget.gamification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import format.ColorRes
import format.DimenRes
import format.StyleableRes
import strings.DefaultStrings

class ProgressStarView(
    context: Context?,
    attrs: AttributeSet?,
) : View(context, attrs) {
    /**
     * Spec sizes saved by onMeasure; every star point, the gradient endpoints and the stroke width
     * are scaled from these.
     */
    private var width = 0
    private var height = 0

    var maxProgress: Int = 0
        set(value) {
            // Negative values become 0. With a maximum of 0, isComplete is always true, so
            // drawProgressStroke never divides by zero.
            field = value.takeIf { it >= 0 } ?: 0
            invalidate()
        }
    var currentProgress: Int = 0
        set(value) {
            // Clamped against the maximum at the moment of setting, so with max 5, setting 8
            // stores 5 and setting -2 stores 0. Lowering maxProgress later does not re-clamp, but
            // isComplete uses >=, so an overshoot still draws the full star.
            field = when {
                value > maxProgress -> maxProgress
                value < 0 -> 0
                else -> value
            }
            invalidate()
        }
    var text: String = DefaultStrings.defaultText()
        set(value) {
            field = value
            invalidate()
        }
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var textSize: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    private val textBounds = Rect()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val textPaint = TextPaint()

    /**
     * LinearGradient spaces these four colors evenly because no positions array is passed.
     */
    private var gradientColors: IntArray = intArrayOf(Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK)
    /**
     * Stays null until the first onMeasure.
     */
    private var gradient: LinearGradient? = null

    private val starPath = Path()
    /**
     * Reused every frame for the partial outline, so drawing builds no new Path.
     */
    private val progressPath = Path()

    init {
        // Attributes are read first so that gradientColors is in place before any measure builds
        // the gradient.
        readStyleAttributes(attrs)
        initStrokePaints()
        initTextPaint()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        // Copied on every frame, so the public textSize and textColor override the resource values
        // that initTextPaint put on the paint.
        textPaint.textSize = textSize
        textPaint.color = textColor

        if (isComplete()) {
            drawGradientStar(canvas)
        } else {
            drawBaseStar(canvas)
            drawProgressStroke(canvas)
        }

        // Drawn last so the label sits over the star.
        drawCenteredText(canvas, textPaint, text)
        super.onDraw(canvas)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)

        // Each measure builds the gradient again for the size it gives.
        createGradient()
        buildStarPath()
    }

    /**
     * Centers by the canvas clip bounds and the text's ink bounds rather than by font metrics.
     * Example: with a 200x200 clip and ink width 80, height 20, left 2 and bottom 3, x = 100 - 40
     * = 60 and textX = 58, while y = 100 + 12 = 112 and textY = 109.
     */
    private fun drawCenteredText(
        canvas: Canvas,
        paint: Paint,
        text: String,
    ) {
        // textBounds first holds the clip and is then overwritten with the text bounds, so the
        // clip sizes must be read out before that.
        canvas.getClipBounds(textBounds)
        val cHeight = textBounds.height()
        val cWidth = textBounds.width()

        // Left alignment matches the x offset, which is measured from the text's left edge.
        paint.textAlign = Paint.Align.LEFT
        paint.getTextBounds(text, 0, text.length, textBounds)
        val x = cWidth * 0.5f - textBounds.width() * 0.5f
        val y = cHeight * 0.5f + textBounds.height() * 0.6f
        val textX = x - textBounds.left
        val textY = y - textBounds.bottom
        canvas.drawText(text, textX, textY, paint)
    }

    private fun initStrokePaints() {
        strokePaint.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }
        fillPaint.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.FILL
        }
    }

    private fun initTextPaint() {
        // Fall back to the default text size and color while they are unset
        if (textSize == 0.0f) {
            textSize = resources.getDimensionPixelOffset(DimenRes.starTextSize).toFloat()
        }
        // White is the property's initial value, so a white color here is taken as unset and
        // replaced by the resource color.
        if (textColor == Color.WHITE) textColor = ContextCompat.getColor(context, ColorRes.starText)
        textPaint.apply {
            isAntiAlias = true
            textSize = resources.getDimension(DimenRes.starTextSize)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            color = ContextCompat.getColor(context, ColorRes.starText)
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private fun drawGradientStar(canvas: Canvas) {
        // Before the first measure the gradient is null, and the fill draws without a shader.
        fillPaint.shader = gradient
        canvas.drawPath(starPath, fillPaint)
    }

    private fun drawBaseStar(canvas: Canvas) {
        strokePaint.strokeWidth = getStarStrokeWidth()
        strokePaint.color = ContextCompat.getColor(context, ColorRes.starOutline)
        // Cleared because drawProgressStroke leaves the gradient shader on this shared paint,
        // which would otherwise tint the base outline.
        strokePaint.shader = null
        canvas.drawPath(starPath, strokePaint)
    }

    private fun drawProgressStroke(canvas: Canvas) {
        // With forceClosed false the outline is measured as built: from the top tip toward the
        // right-hand arms, so progress grows from the top tip in that direction.
        val pathMeasure = PathMeasure(starPath, false)
        // Example: an outline length of 1000 px with progress 3 of 5 gives a 600 px segment. Here
        // maxProgress is above 0, because isComplete already handled currentProgress >=
        // maxProgress.
        val progressLength = pathMeasure.length * (currentProgress.toFloat() / maxProgress)

        // getSegment appends to its destination, so the previous frame's segment is cleared first.
        progressPath.rewind()
        pathMeasure.getSegment(0f, progressLength, progressPath, true)
        // Keeps the stroke width and round caps set in drawBaseStar, which must run first.
        strokePaint.shader = gradient
        canvas.drawPath(progressPath, strokePaint)
    }

    /**
     * Integer division: a width of 100 gives 4, and widths under 24 give 0, which Android draws as
     * a hairline.
     */
    private fun getStarStrokeWidth(): Float = (width / 24).toFloat()

    private fun isComplete(): Boolean = currentProgress >= maxProgress

    // Five-pointed star with rounded tips, scaled to the measured size
    private fun buildStarPath() = with(starPath) {
        // Each measure starts a new outline, so one of an earlier size is not kept.
        reset()
        // Each point is a fraction of width and height, so a non-square view stretches the star.
        // The last quadTo returns to this start point instead of calling close().
        moveTo(width * 0.500f, height * 0.029f)

        quadTo(width * 0.545f, height * 0.029f, width * 0.566f, height * 0.072f)
        lineTo(width * 0.666f, height * 0.295f)
        lineTo(width * 0.909f, height * 0.331f)
        quadTo(width * 0.954f, height * 0.338f, width * 0.968f, height * 0.383f)
        quadTo(width * 0.982f, height * 0.428f, width * 0.949f, height * 0.461f)
        lineTo(width * 0.778f, height * 0.635f)
        lineTo(width * 0.818f, height * 0.88f)
        quadTo(width * 0.826f, height * 0.928f, width * 0.789f, height * 0.955f)
        quadTo(width * 0.752f, height * 0.983f, width * 0.711f, height * 0.961f)
        lineTo(width * 0.500f, height * 0.845f)
        lineTo(width * 0.288f, height * 0.961f)
        quadTo(width * 0.246f, height * 0.983f, width * 0.210f, height * 0.955f)
        quadTo(width * 0.173f, height * 0.928f, width * 0.181f, height * 0.880f)
        lineTo(width * 0.221f, height * 0.635f)
        lineTo(width * 0.050f, height * 0.461f)
        quadTo(width * 0.016f, height * 0.428f, width * 0.031f, height * 0.383f)
        quadTo(width * 0.045f, height * 0.338f, width * 0.090f, height * 0.331f)
        lineTo(width * 0.327f, height * 0.295f)
        lineTo(width * 0.434f, height * 0.072f)
        quadTo(width * 0.454f, height * 0.029f, width * 0.500f, height * 0.029f)
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        // Without attributes gradientColors keeps its four black defaults.
        if (null == attrs) return
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ProgressStarView)
        val colorOne = typedArray.getColor(StyleableRes.ProgressStarView_gradientFirstColor, Color.BLACK)
        val colorTwo = typedArray.getColor(StyleableRes.ProgressStarView_gradientSecondColor, Color.BLACK)
        val colorThree = typedArray.getColor(StyleableRes.ProgressStarView_gradientThirdColor, Color.BLACK)
        val colorFour = typedArray.getColor(StyleableRes.ProgressStarView_gradientFourthColor, Color.BLACK)
        typedArray.recycle()

        gradientColors = intArrayOf(colorOne, colorTwo, colorThree, colorFour)
    }

    private fun createGradient() {
        // Runs from (0.208·width, 0.220·width) to the bottom-right corner, and CLAMP holds the end
        // colors beyond both ends. Example: a 100x120 view runs from (20.8, 22) to (100, 120).
        gradient = LinearGradient(
            width * 0.208f,
            width * 0.220f,
            width.toFloat(),
            height.toFloat(),
            gradientColors,
            null,
            Shader.TileMode.CLAMP,
        )
    }
}
