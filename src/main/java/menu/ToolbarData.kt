package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Top bar of a Compose list screen: its navigation icon, its title, and what a tap on the icon does.
 */
open class ToolbarData(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    val onClick: () -> Unit
)
