package dimens

import `is`.mdk.app.R

/** Dimension resources of the drag shadow. */
object DimenIds {
    val CORNER_RADIUS = R.dimen.corner_radius
}
