/*
 * Turns a pointer event into a combined result flag set. The state tracker first folds the event
 * into per-pointer state. Each selected pointer is then hit-tested through the root, and any hits
 * are handed to the event tracker. The tracker is flushed and updated. reset clears both trackers.
 */
package input.pointer

import wrapper.ChangeBuffer
import wrapper.ComposeRoot

internal class PointerInputProcessor(
  val root: ComposeRoot
) {
  private val eventTracker = EventTracker(root.coordinates())
  private val pointerStateTracker = PointerStateTracker()
  private val pendingChanges = ChangeBuffer<PendingChange>()

  fun process(
    pointerEvent: PointerEvent,
    positionCalculator: PositionCalculator,
    isAndroidPointerInput: Boolean
  ): Int {
    val pointerState = pointerStateTracker.update(pointerEvent, positionCalculator)
    val pointers = pointerState.pointers.values
    // True if any pointer is pressed now or was pressed before; despite its name, it only limits
    // which pointers get hit-tested.
    val skipLogging = pointers.any { it.pressed() || it.previousPressed() }

    // While any pointer is pressed, only pointers that just went down are hit-tested.
    for (pointer in pointers) {
      if (skipLogging && !changedToDownIgnoreConsumed(pointer)) {
        continue
      }
      // True only for pointers whose type equals the default type; this flag is passed on to the
      // hit test.
      val pointerType = pointer.type() == PointerTypes.default()
      root.dispatch(
        pointer.position(),
        pendingChanges,
        pointerType
      )
      // The one buffer is reused for every pointer, so it must be cleared after tracking, or the
      // next pointer would inherit these hits.
      if (pendingChanges.isNotEmpty()) {
        eventTracker.track(pointer.id(), pendingChanges)
        pendingChanges.clear()
      }
    }
    // Flushed once, after every pointer's hits have been tracked.
    eventTracker.flush()

    val result = eventTracker.update(pointerState, isAndroidPointerInput)
    // A stopped state reports false even if a consumed position change exists.
    val isDown = !pointerState.isStopped && pointers.any { it.consumed().positionChange() }
    return ProcessResultFlags.combine(result, isDown)
  }

  fun reset() {
    pointerStateTracker.clear()
    eventTracker.reset()
  }
}
