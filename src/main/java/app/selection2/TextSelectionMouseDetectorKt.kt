/*
 * Turns mouse presses and drags into text selection calls on a SelectionRegistrar. Inside each
 * gesture it loops forever: it waits for a press made only by a mouse and records it in a
 * ClickTracker. It then either extends the selection from the press or starts a typed selection
 * whose granularity depends on the click count. After a successful start it follows the drag,
 * consuming changes only when the registrar reports that it handled them.
 */
package app.selection2

import gestures.awaitEachGesture
import gestures.drag
import input.pointer.AwaitPointerEventScope
import input.pointer.PointerEvent
import input.pointer.PointerEventPass
import input.pointer.PointerInputScope
import input.pointer.PointerType
import input.pointer.changedToDownIgnoreConsumed
import input.pointer.consumeAllChanges
import input.pointer.consumeDownChange

internal suspend fun PointerInputScope.mouseSelectionDetector(textSelectable: SelectionRegistrar) {
    awaitEachGesture {
        awaitPointerEventScope {
            // One tracker serves every press in the loop, so consecutive presses can add up to
            // double or triple clicks.
            val clickTracker = ClickTracker(viewConfiguration)
            while (true) {
                val down = awaitMouseEventDown()
                clickTracker.track(down)
                // Only the first change's position and pointer id are used.
                down.changes[0].apply {
                    if (shouldExtendSelection(down)) {
                        if (textSelectable.startPressAt(position)) {
                            consumeAllChanges()
                            drag(id) {
                                if (textSelectable.selectPressAt(it.position)) {
                                    it.consumeAllChanges()
                                }
                            }
                        }
                    }
                    else {
                        // For example, one click selects characters, two select words, and a third
                        // or later click selects lines.
                        val selectionType = when (clickTracker.clickCount()) {
                            1 -> SelectionType.Character
                            2 -> SelectionType.Word
                            else -> SelectionType.Line
                        }
                        if (textSelectable.startTypedAt(position, selectionType)) {
                            consumeAllChanges()
                            drag(id) {
                                if (textSelectable.selectTypedAt(it.position, selectionType)) {
                                    it.consumeAllChanges()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Waits until every change of an event is a mouse pointer going down
private suspend fun AwaitPointerEventScope.awaitMouseEventDown(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.all { it.type == PointerType.Mouse && it.changedToDownIgnoreConsumed() })
    return event
}
