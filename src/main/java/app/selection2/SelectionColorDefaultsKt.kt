package app.selection2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

private val solidSelectionColor: Color = Color(4282550004)

/**
 * Default selection colors: [solidSelectionColor] for the handles and the same color
 * at 40% alpha for the selection highlight.
 */
val DefaultColors: SelectionColors =
    SelectionColors(
        handleColor = solidSelectionColor,
        backgroundColor = solidSelectionColor.copy(alpha = 0.4f)
    )

/**
 * Reading this without a provider yields DefaultColors, and a changed provided value recomposes
 * only the readers.
 */
val LocalSelectionColors: ProvidableCompositionLocal<SelectionColors> =
    compositionLocalOf { DefaultColors }
