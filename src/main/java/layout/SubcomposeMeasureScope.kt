package layout

import androidx.compose.runtime.Composable

/**
 * Scope for use inside subcompose function.
 */
interface SubcomposeMeasureScope : MeasureScope {
    /**
     * Subcompose the content into layout.
     *
     * @param slotId id which represents the slot to compose into
     * @param content the composable content which defines the slot
     * @return the list of resulting [Measurable]s
     */
    fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable>
}
