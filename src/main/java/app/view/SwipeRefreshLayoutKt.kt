/*
 * SwipeRefreshLayout helpers that turn color resource ids into colors for the spinner and its
 * circle background, and switch the refreshing spinner on or off.
 */
package app.view

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.setColors(
    @ColorRes spinnerColor: Int,
    @ColorRes progressColor: Int,
) {
    setSpinnerColor(spinnerColor)
    setProgressColor(progressColor)
}

/**
 * Colors the circle behind the spinner, not the spinner arrow itself.
 */
fun SwipeRefreshLayout.setProgressColor(
    @ColorRes colorRes: Int,
) = setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, colorRes))

/**
 * Passes a single color, so the spinner does not cycle through several colors.
 */
fun SwipeRefreshLayout.setSpinnerColor(
    @ColorRes colorRes: Int,
) = setColorSchemeColors(ContextCompat.getColor(context, colorRes))

/***
 * Re-applies the current progress view offsets with the given scale flag.
 */
fun SwipeRefreshLayout.setProgressScale(
    scale: Boolean,
) = setProgressViewOffset(
    scale,
    progressViewStartOffset,
    progressViewEndOffset,
)

/**
 * Shows or hides the refresh spinner.
 */
fun SwipeRefreshLayout.setRefreshingState(
    refreshing: Boolean,
) {
    isRefreshing = refreshing
}
