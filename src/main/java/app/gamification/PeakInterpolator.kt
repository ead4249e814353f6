/*
 * Maps animation progress to a triangle: linear from startValue at 0 up to endValue at
 * peakPosition, then back down to startValue at 1.
 */
package app.gamification

import android.view.animation.Interpolator

class PeakInterpolator(
    private val peakPosition: Float,
    private val startValue: Float,
    private val endValue: Float
) : Interpolator {

    /**
     * With peak 0.5, start 1 and end 1.5, input 0.25 gives 1.25, input 0.5 gives 1.5 and input
     * 0.75 gives 1.25.
     */
    override fun getInterpolation(input: Float): Float {
        return if (input < peakPosition) {
            startValue + (endValue - startValue) * input / peakPosition
        } else {
            endValue - (endValue - startValue) * (input - peakPosition) / (1 - peakPosition)
        }
    }
}
