/*
 * Holds a composable 20dp in from its parent's end. Linking both top and bottom centres it
 * vertically. Each list row's icon uses it.
 */
package app.dortevio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DescriptionConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                anchor = parent.top,
            )
            end.linkTo(
                anchor = parent.end,
                margin = 20.dp,
            )
            bottom.linkTo(
                anchor = parent.bottom,
            )
        }
    }
}
