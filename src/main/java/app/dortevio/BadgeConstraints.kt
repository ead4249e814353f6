/*
 * Places a composable 16dp in from its parent's start and flush with the parent's bottom. Each
 * list row's divider uses it.
 */
package app.dortevio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BadgeConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(
                anchor = parent.start,
                margin = 16.dp,
            )
            // With no top link, the element rests on the parent's bottom edge.
            bottom.linkTo(
                anchor = parent.bottom,
            )
        }
    }
}
