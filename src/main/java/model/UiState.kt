package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Top bar of the posting-restrictions screen: its navigation icon, its title and what the icon
 * does.
 */
class UiState(
    @DrawableRes val headerIcon: Int,
    @StringRes val title: Int,
    val onBackClick: () -> Unit
)

/** The top bar's state under the name the restrictions composable gives it. */
typealias Board = UiState
