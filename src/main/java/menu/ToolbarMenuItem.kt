package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of a Compose list screen: an optional icon, its label, and what a tap on the row does.
 */
open class ToolbarMenuItem(
    @DrawableRes val icon: Int?,
    @StringRes val textRes: Int,
    val onClick: () -> Unit
)
