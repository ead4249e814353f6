/*
 * Renders a text field selection handle that is dragged through the manager's drag observer, and
 * checks whether a handle's position lies inside the field's visible bounds.
 */
package app.selection2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.text.detectDragGesturesWithObserver

@Composable
fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager
) {
    // Remembered per handle side and manager, so the pointerInput key stays the same and the
    // gesture detector is not restarted on every recomposition.
    val observer = remember(isStartHandle, manager) {
        manager.handleDragObserver(isStartHandle = isStartHandle)
    }
    val handleOffset = manager.handleOffset(
        isStartHandle = isStartHandle
    )
    // Passed to SelectionHandle as the crossed flag when the selection runs backwards.
    val handlesCrossed = manager.state().selection.reversed
    SelectionHandle(
        handleOffset,
        isStartHandle,
        direction,
        handlesCrossed,
        Modifier.pointerInput(observer) {
            detectDragGesturesWithObserver(observer)
        },
        null
    )
}

/**
 * Whether the handle position lies inside the visible bounds of the text field's layout;
 * `false` when there is no layout yet.
 */
fun TextFieldSelectionManager.isSelectionHandleInVisibleBound(isStartHandle: Boolean): Boolean =
    textFieldState()?.layoutCoordinates?.visibleBounds()?.containsInclusive(handleOffset(isStartHandle)) ?: false
