/*
 * Extends Modifier with a layout function that appends a LayoutModifierImpl wrapping the caller's
 * measure lambda, so that lambda measures and places the modified element.
 */
package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Constraints

/**
 * Creates a layout modifier that measures and places the modified element with [measure].
 */
fun Modifier.layout(
    measure: MeasureScope.(Measurable, Constraints) -> MeasureResult
) = this.then(
    LayoutModifierImpl(
        measure = measure,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            // Inspector metadata naming the lambda is built only when debug inspector info is
            // enabled; otherwise NoInspectorInfo is passed.
            debugInspectorInfo {
                name = "layout"
                properties["measure"] = measure
            }
        } else {
            NoInspectorInfo
        }
    )
)
