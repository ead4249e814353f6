/*
 * Plain data for one pointer's input: ids, timing, positions, press state, type, history, and
 * scroll.
 */
package input.pointer

import geometry.Offset

data class PointerInputEventData(
  val id: PointerId,
  val uptime: Long,
  val positionOnScreen: Offset,
  val position: Offset,
  val down: Boolean,
  val type: PointerTypes,
  val issuesEnterExit: Boolean,
  val historical: List<HistoricalChange>,
  val scrollDelta: Offset,
)
