/*
 * Places the list screen's action button at a fixed 40dp height, 37dp above the parent's bottom.
 */
package app.dortevio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            height = Dimension.value(40.dp)
            // Linking both start and end with no width set centres the wrap-content button between
            // them rather than stretching it.
            start.linkTo(
                anchor = parent.start,
            )
            end.linkTo(
                anchor = parent.end,
            )
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 37.dp,
            )
        }
    }
}
