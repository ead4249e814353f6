/*
 * Builds RoundedCornerShape instances whose four corners share one CornerSize, given as a percent
 * or in dp.
 */
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundedCornerShapes {

    /**
     * For example, 50 rounds each corner by half the smaller side, so the short ends become fully
     * round.
     */
    fun percentShape(percent: Int): RoundedCornerShape =
        allCorners(CornerSizes.percent(percent))

    fun allCorners(corner: CornerSize): RoundedCornerShape =
        RoundedCornerShape(corner, corner, corner, corner)

    fun dpShape(size: Dp): RoundedCornerShape =
        allCorners(CornerSizes.fixed(size))

    private val defaultShape = percentShape(50)
}
