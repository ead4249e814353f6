/*
 * Places the title card below the parent's top edge, with 16dp margins on start, top and end. The
 * list's top is linked to this card's bottom, so the card's height decides where the list begins.
 */
package app.dortevio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ItemTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // fillToConstraints makes the width span the space between the two 16dp side margins
            // instead of fitting the content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent

            start.linkTo(
                anchor = parent.start,
                margin = 16.dp,
            )

            top.linkTo(
                anchor = parent.top,
                margin = 16.dp,
            )

            end.linkTo(
                anchor = parent.end,
                margin = 16.dp,
            )
        }
    }
}
