/*
 * Draws a full-size rectangle over its children each frame, filled with a shader that changes with
 * an animated progress value. While the view is attached, a repeating animator runs progress from
 * 0 to 1 every 1.5 seconds and invalidates on each step. dispatchDraw asks the shader evaluator
 * for the shader at that progress and applies the matrix evaluator's matrix when one is set. With
 * no shader evaluator, nothing extra is drawn.
 */
package `is`.mdk.app.base_ui.widget.shimmer

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Placeholder layout that sweeps a shimmer over its children while it is attached: the shader
 * evaluator gives the shader for the animation's progress, the matrix evaluator (if any) moves it.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface Evaluator<T> {
        fun evaluate(progress: Float): T
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shaderEvaluator: Evaluator<Shader>? = null
    private var matrixEvaluator: Evaluator<Matrix>? = null
    private var progress = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun setShaderEvaluator(evaluator: Evaluator<Shader>?) {
        shaderEvaluator = evaluator
    }

    fun setMatrixEvaluator(evaluator: Evaluator<Matrix>?) {
        matrixEvaluator = evaluator
    }

    fun setTimeInterpolator(interpolator: TimeInterpolator) {
        animator.interpolator = interpolator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator from invalidating a view that is off
        // screen; the next attach starts it again.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first, so the shimmer rectangle lies on top of them.
        super.dispatchDraw(canvas)
        val shader = shaderEvaluator?.evaluate(progress) ?: return
        matrixEvaluator?.evaluate(progress)?.let { shader.setLocalMatrix(it) }
        paint.shader = shader
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
