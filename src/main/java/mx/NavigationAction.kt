package mx

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The navigation icon of a top bar, its content description and what a tap on it does.
 */
class NavigationAction(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val onClick: () -> Unit,
)
